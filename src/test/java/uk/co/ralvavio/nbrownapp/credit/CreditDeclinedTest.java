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
import androidx.compose.ui.text.AnnotatedString;
import java.time.Year;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.CreditApplicationEndpoints;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** The credit application of an applicant who moved in this year from a declined postcode: the declined screen (a JVM of its own: the application's sheets and menus open once per process under Robolectric). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class CreditDeclinedTest {
    @Test
    public void anApplicantWhoMovedInThisYearFromADeclinedPostcodeIsDeclined() throws Exception {
        Activity screen = open("sam.okafor@example.com", "Blue-Harbour-7");
        moveIn(screen, Year.now().getValue());
        settle(() -> text(screen).contains("Previous address"));
        act(screen, "Postcode", SemanticsActions.INSTANCE.getSetText(), new AnnotatedString("SK1 3RT", Collections.emptyList(), Collections.emptyList()));
        settle(() -> text(screen).contains("SK1 3RT, 4 Addresses"));
        act(screen, "SK1 3RT, 4 Addresses", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> text(screen).contains("25 Lark Hill Road, Stockport, SK1 3RT"));
        act(screen, "25 Lark Hill Road, Stockport, SK1 3RT", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> !text(screen).contains("23 Lark Hill Road"));
        assertTrue(text(screen), text(screen).contains("25 Lark Hill Road"));
        act(screen, "Apply", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> text(screen).contains("Application denied title"));
        assertTrue(text(screen), text(screen).contains("Application denied title Hartwell"));
        assertEquals("FAIL", CreditApplicationEndpoints.check("J7654321").get("creditCheckStatus"));
    }

}
