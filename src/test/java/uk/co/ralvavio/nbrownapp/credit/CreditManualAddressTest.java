package uk.co.ralvavio.nbrownapp.credit;

import static org.junit.Assert.assertTrue;
import static uk.co.ralvavio.nbrownapp.credit.CreditApplicationTest.act;
import static uk.co.ralvavio.nbrownapp.credit.CreditApplicationTest.moveIn;
import static uk.co.ralvavio.nbrownapp.credit.CreditApplicationTest.open;
import static uk.co.ralvavio.nbrownapp.credit.CreditApplicationTest.text;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import androidx.compose.ui.semantics.SemanticsActions;
import java.time.Year;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** The previous address typed in by hand: an empty form is refused with its errors shown (a JVM of its own: the application's sheets and menus open once per process under Robolectric). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class CreditManualAddressTest {
    @Test
    public void usingAnEmptyManualAddressShowsTheErrorsAndKeepsTheFormOpen() throws Exception {
        Activity screen = open("sam.okafor@example.com", "Blue-Harbour-7");
        moveIn(screen, Year.now().getValue());
        settle(() -> text(screen).contains("Enter address manually"));
        act(screen, "Enter address manually", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> text(screen).contains("Use this address"));
        act(screen, "Use this address", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> text(screen).contains("Address error street") || !text(screen).contains("Use this address"));
        // The form stays open with the street error shown; no empty address goes back to step one.
        assertTrue(text(screen), text(screen).contains("Use this address") && text(screen).contains("Address error street"));
    }

}
