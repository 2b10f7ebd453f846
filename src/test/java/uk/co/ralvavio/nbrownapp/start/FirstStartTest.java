package uk.co.ralvavio.nbrownapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Launch: the first start goes from the launcher through start-up to onboarding's first page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class FirstStartTest {
    @Test
    public void firstStartShowsOnboarding() throws Exception {
        Activity screen = new AppRunner().launch(null, 60);
        assertEquals("OnboardingActivity", screen.getClass().getSimpleName());
        assertTrue(AppRunner.screenText(screen).contains("Welcome"));
    }
}
