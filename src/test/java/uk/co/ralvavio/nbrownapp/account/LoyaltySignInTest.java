package uk.co.ralvavio.nbrownapp.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.raltevo.android.vhbuildertools.login.SessionManager;
import com.raltevo.android.vhbuildertools.resources3.StringResources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/**
 * Loyalty sign-in: a customer without a membership taps the loyalty home's "already signed up" link
 * and gets the loyalty sign-in screen (its own JVM: the loyalty service's screen state is process-wide,
 * so a second loyalty home in LoyaltyTest's JVM would meet the first one's observers).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, shadows = SignInTest.HostBrowsers.class, instrumentedPackages = "net.openid.appauth.browser")
public class LoyaltySignInTest {

    @Test
    public void aCustomerWithoutPerksIsSentFromTheLoyaltyHomeToTheLoyaltySignIn() throws Exception {
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        shadowOf(main.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        assertTrue(new SignInTest().signIn(main, "sam.okafor@example.com", "Blue-Harbour-7"));
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) { } // the sign-in's own steps
        ((MainActivity) main).openAccount();
        AppRunner.settle(() -> CloseAccountTest.row(main.getWindow().getDecorView(), "My Perks") != null);
        CloseAccountTest.row(main.getWindow().getDecorView(), "My Perks").performClick();
        String signedUp = main.getString(StringResources.already_signed_up_loyalty); // the "already a member? sign in" link
        AppRunner.settle(() -> CloseAccountTest.row(main.getWindow().getDecorView(), signedUp) != null);
        CloseAccountTest.row(main.getWindow().getDecorView(), signedUp).performClick();
        androidx.work.WorkManager.initialize(main, new androidx.work.Configuration.Builder().build()); // the sign-in screen signs out first
        String signIn = main.getString(StringResources.loyalty_sign_in_message);
        AppRunner.settle(() -> AppRunner.screenText(main).contains(signIn));
        assertTrue(AppRunner.screenText(main), AppRunner.screenText(main).contains(signIn));
        assertFalse(AppRunner.screenText(main), AppRunner.screenText(main).contains(signedUp));
        assertFalse(SessionManager.getInstance().isLoggedIn());

        // Signing in again over that screen sticks: the customer's data reaching it signs nobody out.
        assertTrue(new SignInTest().signIn(main, "sam.okafor@example.com", "Blue-Harbour-7"));
        AppRunner.settle(() -> SessionManager.getInstance().getTokenState().getValue() != null);
        assertTrue(AppRunner.screenText(main).contains(signIn));
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }
}
