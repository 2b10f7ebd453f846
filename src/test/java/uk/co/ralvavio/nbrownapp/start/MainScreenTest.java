package uk.co.ralvavio.nbrownapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Main screen: with bypass_onboarding the start goes on to the main screen and its bottom navigation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class MainScreenTest {
    @Test
    public void bypassingOnboardingShowsTheMainScreenWithItsTabs() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        assertEquals("MainActivity", screen.getClass().getSimpleName());
        String text = AppRunner.screenText(screen);
        for (String tab : new String[] {"Home", "Search", "Shop", "Wishlist", "Bag"}) {
            assertTrue(tab + " in " + text, text.contains(tab));
        }
    }
}
