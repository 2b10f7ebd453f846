package uk.co.ralvavio.nbrownapp.credit;

import static org.junit.Assert.assertEquals;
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
import stubs.server.CreditApplicationEndpoints;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Step two, the credit limit increase page: the stand-in's offered limit, no choice refused, "ask me every time" reaches the opened account (a JVM of its own). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class CreditLimitIncreaseTest {
    @Test
    public void theApplicantAsksToBeAskedAboutEveryIncrease() throws Exception {
        Activity screen = open("sam.okafor@example.com", "Blue-Harbour-7");
        moveIn(screen, Year.now().getValue() - 5);
        act(screen, "Apply", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> text(screen).contains("Application step x of 3 2"));
        String offered = (String) CreditApplicationEndpoints.check("J7654321").get("creditLimit");
        assertTrue(text(screen), text(screen).contains("Your credit limit will be £" + offered));
        act(screen, "Continue string", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> text(screen).contains("Credit step 2 error desc"));
        assertTrue(text(screen), text(screen).contains("Credit error title\nCredit step 2 error desc") && !text(screen).contains("Application step x of 3 3"));
        act(screen, "Credit application step 2 radio button 2 title", SemanticsActions.INSTANCE.getOnClick(), null);
        act(screen, "Continue string", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> text(screen).contains("Pre-contract credit information"));
        act(screen, "Next document button text 1 2", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> text(screen).contains("Between JDW and Sam Okafor"));
        act(screen, "Confirmation message Sam Okafor", SemanticsActions.INSTANCE.getOnClick(), null);
        act(screen, "Continue string", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> text(screen).contains("Account is now open"));
        assertEquals(offered, CreditApplicationEndpoints.agreement("J7654321").get("creditLimit"));
        assertEquals(Boolean.FALSE, CreditApplicationEndpoints.agreement("J7654321").get("automaticCreditIncreases"));
    }
}
