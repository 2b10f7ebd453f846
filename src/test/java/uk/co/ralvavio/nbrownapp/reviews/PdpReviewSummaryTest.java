package uk.co.ralvavio.nbrownapp.reviews;

import static uk.co.ralvavio.nbrownapp.start.AppRunner.click;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.composeRoots;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/**
 * The product page's reviews row: AB101's five reviews at the stand-in (ratings 5, 4, 2, 5, 3)
 * show as their count and average; the row opens the reviews sheet (reviewsort's ReviewsScreen),
 * which lists them under their rating shares and filters them by a tapped share. A tall screen lets the sheet's list show them all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w400dp-h3000dp")
public class PdpReviewSummaryTest {
    @Test
    public void theProductPageShowsTheServersRatingAndCountAndOpensTheReviews() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ((BaseActivity) screen).nbNavigator.openPdp("AB101", false, Collections.emptyList());
        settle(() -> text(screen).contains("Number of reviews"));
        String page = text(screen);
        assertTrue(page, page.contains("Number of reviews 5\n3.8\n") && !page.contains("No reviews yet"));

        assertTrue(click(screen, "Number of reviews 5"));
        settle(() -> text(screen).contains("Customer reviews"));
        // The reviews sheet: AB101's rating shares (two of five reviews give five stars).
        assertTrue(text(screen), text(screen).contains("Customer reviews\n5\n40%\n4\n20%\n"));
        // The sheet opens on the most helpful five-star review (RV1001, 9 votes) and the most helpful
        // review rated below three (RV1003, 5 votes), not on the least voted ones.
        String sheet = text(screen);
        assertTrue(sheet, sheet.contains("Most helpful favourable review") && sheet.contains("Perfect summer dress")
            && sheet.contains("Most helpful critical review") && sheet.contains("Came up small") && !sheet.contains("Nice but long"));
        // The five-star share filters the list to the two five-star reviews.
        assertTrue(click(screen, "5"));
        settle(() -> !text(screen).contains("Came up small"));
        String five = text(screen);
        assertTrue(five, five.contains("Perfect summer dress") && five.contains("Wore it to a wedding") && !five.contains("Nice but long"));
    }

    /** The text of every window's Compose content (the sheets show over the page). */
    private static String text(Activity screen) {
        StringBuilder out = new StringBuilder();
        for (ViewRootForTest root : composeRoots(screen)) out.append(AppRunner.viewText((View) root));
        return out.toString();
    }

    /** Runs the main looper until the condition holds or about 10 seconds pass. */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            for (int task = 0; task < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(50);
        }
    }
}
