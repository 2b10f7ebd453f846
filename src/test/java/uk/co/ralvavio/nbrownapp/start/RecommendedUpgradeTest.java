package uk.co.ralvavio.nbrownapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.RemoteConfigEndpoints;

/** Upgrade: a recommended upgrade shows its sheet over the main screen, and marks it shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class RecommendedUpgradeTest {
    @Test
    public void recommendedUpgradeShowsItsSheetOnce() throws Exception {
        RemoteConfigEndpoints.set("firebase", "app_closure_upgrade_config", "{\"requiredVersion\": 72869}");
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        assertEquals("MainActivity", screen.getClass().getSimpleName());
        String sheet = AppRunner.viewText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(sheet, sheet.contains("App update available"));
        assertTrue(screen.getSharedPreferences("recommended_upgrade", 0).getBoolean("recommended_upgrade_shown", false));
    }
}
