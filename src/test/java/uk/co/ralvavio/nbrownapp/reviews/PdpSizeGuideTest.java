package uk.co.ralvavio.nbrownapp.reviews;

import static uk.co.ralvavio.nbrownapp.start.AppRunner.click;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.sizeguide.feature.SizeGuideActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** What the product page's size-guide and reviews rows lead to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PdpSizeGuideTest {
    @Test
    public void theProductPagesSizeGuideRowOpensTheSizeGuides() throws Exception {
        AppRunner runner = new AppRunner();
        Activity screen = runner.launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ((BaseActivity) screen).nbNavigator.openPdp("AB101", false, Collections.emptyList());
        settle(() -> AppRunner.screenText(screen).contains("Size Guide"));
        // With the new size guide flag off (the stand-in's default) the row opens the size guide screen.
        assertTrue(click(screen, "Size Guide"));
        Activity guides = runner.follow(20);
        assertTrue(guides.toString(), guides instanceof SizeGuideActivity);
        settle(() -> AppRunner.screenText(guides).contains("Women's dresses"));
        String list = AppRunner.screenText(guides);
        // The stand-in's size guides, as the account's size guides list them.
        assertTrue(list, list.startsWith("Women\nMen\nDresses\nWomen's dresses\n"));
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
