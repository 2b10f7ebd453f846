package uk.co.ralvavio.nbrownapp.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.ralvavio.nbrownapp.credit.CreditApplicationTest.act;
import static uk.co.ralvavio.nbrownapp.credit.CreditApplicationTest.open;
import static uk.co.ralvavio.nbrownapp.credit.CreditApplicationTest.text;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.compose.ui.semantics.SemanticsActions;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Step one's explanation as a PDF: the stand-in's document is saved where the user picks, and the snackbar's "View file" opens it (a JVM of its own). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class CreditDocumentTest {
    @Test
    public void theExplanationPdfIsSavedAndOpened() throws Exception {
        Activity screen = open("sam.okafor@example.com", "Blue-Harbour-7");
        ShadowActivity shadow = Shadows.shadowOf(screen);
        while (shadow.getNextStartedActivityForResult() != null) ;
        while (shadow.getNextStartedActivity() != null) ;
        act(screen, "Download pdf", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("An explanation of a credit account.pdf", picker.getStringExtra(Intent.EXTRA_TITLE));
        // The user picks where to save it (the system's document picker answers with its Uri).
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Fexplanation.pdf");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        Shadows.shadowOf(screen.getContentResolver()).registerOutputStream(picked, saved);
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        settle(() -> text(screen).contains("View file"));
        String pdf = new String(saved.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("JDW credit account explained"));
        assertTrue(text(screen), text(screen).contains("File downloaded An explanation of a credit account\nView file"));
        act(screen, "View file", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> shadow.peekNextStartedActivity() != null);
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(picked, view.getData());
    }
}
