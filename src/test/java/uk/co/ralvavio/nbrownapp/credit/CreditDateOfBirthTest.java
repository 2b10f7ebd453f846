package uk.co.ralvavio.nbrownapp.credit;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.ralvavio.nbrownapp.credit.CreditApplicationTest.act;
import static uk.co.ralvavio.nbrownapp.credit.CreditApplicationTest.open;
import static uk.co.ralvavio.nbrownapp.credit.CreditApplicationTest.text;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import androidx.compose.ui.semantics.SemanticsActions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.CreditApplicationEndpoints;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** The credit application without a date of birth: refused, and leaving shows the exit sheet (a JVM of its own: the application's sheets and menus open once per process under Robolectric). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class CreditDateOfBirthTest {
    @Test
    public void anEmptyDateOfBirthIsRefusedAndLeavingShowsTheExitSheet() throws Exception {
        Activity screen = open("alex.reid@example.com", "Copper-Kettle-5");
        // No date of birth: the error shows and only cancelling is offered; no check reaches the server.
        assertTrue(text(screen), text(screen).contains("Date of birth\nMissing date of birth") && !text(screen).contains("\nApply\n"));
        assertNull(CreditApplicationEndpoints.check("J2468013"));
        act(screen, "Cancel application", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> text(screen).contains("Exit confirmation title"));
        assertTrue(text(screen), text(screen).contains("Exit confirmation title"));
    }

}
