package uk.co.ralvavio.nbrownapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ralvavio.nbrownapp.start.OnboardingTest.click;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.RemoteConfigEndpoints;

/**
 * Consent mode on: onboarding shows the consent page and stores the choice. A class of its own: the
 * app keeps its remote configuration for the process, and each test class gets a new one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class OnboardingConsentTest {
    @Test
    public void withConsentModeOnTheConsentPageStoresTheChoice() throws Exception {
        AppRunner.startServer();
        RemoteConfigEndpoints.set("firebase", "feature_google_consent_mode", "true");
        AppRunner runner = new AppRunner();
        Activity screen = runner.launch(null, 60);
        boolean consentShown = false;
        for (int step = 0; step < 10 && screen.getClass().getSimpleName().equals("OnboardingActivity"); step++) {
            // A page transition leaves the page before it composed for a moment.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            boolean consent = click(screen, "Google consent deny button");
            consentShown |= consent;
            assertTrue("no button to press", consent || click(screen, "Onboarding next") || click(screen, "Start shopping") || click(screen, "Not now"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            screen = runner.follow(5);
        }
        RemoteConfigEndpoints.reset();
        assertTrue(consentShown);
        assertEquals("MainActivity", screen.getClass().getSimpleName());
        assertFalse(screen.getSharedPreferences("GoogleConsentMode", Context.MODE_PRIVATE).getBoolean("isGranted", true));
    }
}
