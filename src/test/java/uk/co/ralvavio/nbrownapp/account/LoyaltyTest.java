package uk.co.ralvavio.nbrownapp.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Loyalty: the account screen's "My Perks" page opens the loyalty home with the member's rewards from the signed loyalty service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, shadows = SignInTest.HostBrowsers.class, instrumentedPackages = "net.openid.appauth.browser")
public class LoyaltyTest {

    @Test
    public void theLoyaltyHomeShowsTheMembersRewards() throws Exception {
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        shadowOf(main.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        assertTrue(new SignInTest().signIn(main, "priya.shah@example.com", "Lantern-Bay-7"));
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) { } // the sign-in's own steps
        ((MainActivity) main).openAccount();
        AppRunner.settle(() -> AppRunner.screenText(main).contains("Priya") && CloseAccountTest.row(main.getWindow().getDecorView(), "My Perks") != null);
        CloseAccountTest.row(main.getWindow().getDecorView(), "My Perks").performClick();
        AppRunner.settle(() -> AppRunner.screenText(main).contains("10% off your next order"));
        String screen = AppRunner.screenText(main);
        assertTrue(screen, screen.contains("Double points weekend"));
        assertTrue(screen, screen.contains("10% off your next order"));
        assertFalse(screen, screen.contains("Spring bonus"));
    }
}
