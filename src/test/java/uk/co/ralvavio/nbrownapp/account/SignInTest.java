package uk.co.ralvavio.nbrownapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.raltevo.android.vhbuildertools.customerdetails.CustomerDetailsService;
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback;
import com.raltevo.android.vhbuildertools.login.SessionManager;
import com.raltevo.android.vhbuildertools.session.TaskDispatcher;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;
import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserSelector;
import net.openid.appauth.browser.Browsers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.server.AccountEndpoints;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity;
import uk.co.ralvavio.nbrownapp.screens.loginScreen.TokenActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Sign-in and sign-out from the main screen, the test playing the browser's part (the sign-in page). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, shadows = SignInTest.HostBrowsers.class, instrumentedPackages = "net.openid.appauth.browser")
public class SignInTest {
    private static final String USER = "olivia.bennett@example.com";

    /** The host has Chrome (custom tabs) installed; its service is not bound here. */
    @Implements(BrowserSelector.class)
    public static class HostBrowsers {
        @Implementation
        public static List<BrowserDescriptor> getAllBrowsers(android.content.Context context) {
            return Collections.singletonList(new BrowserDescriptor(Browsers.Chrome.PACKAGE_NAME, Browsers.Chrome.SIGNATURE_SET, "120.0", true));
        }
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        shadowOf(main.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");

        assertFalse(signIn(main, "not-the-password"));
        assertFalse(SessionManager.getInstance().isLoggedIn());

        assertTrue(signIn(main, "Garden-Path-42"));
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertTrue(AccountEndpoints.hasSession(USER));
        assertEquals("J1234567", SessionManager.getInstance().getTokenState().getValue().getAccountRef());
    }

    @Test
    public void signingOutEndsTheSession() throws Exception {
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        shadowOf(main.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        initWorkManager(main);
        assertTrue(signIn(main, "Garden-Path-42"));
        assertTrue(AccountEndpoints.hasSession(USER));

        // The account screen's sign-out button; the browser goes to the sign-in service and back.
        SessionManager.getInstance().signOut(main);
        browse(shadowOf(main).getNextStartedActivity(), SignInTest::get);
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertFalse(TaskDispatcher.getInstance(main).currentState().isAuthorized());
        assertFalse(AccountEndpoints.hasSession(USER));
    }

    @Test
    public void anExpiredTokenIsRenewedBeforeACallAndARefusedRenewalSignsOut() throws Exception {
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        shadowOf(main.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        initWorkManager(main);
        assertTrue(signIn(main, "Garden-Path-42"));
        String first = SessionManager.getInstance().getAuthState().getAccessToken();

        SessionManager.getInstance().getAuthState().setNeedsTokenRefresh(true);
        assertEquals("ok", loadCustomerDetails());
        assertNotEquals(first, SessionManager.getInstance().getAuthState().getAccessToken());

        // Signed out elsewhere: the refresh token is refused, so the app signs the user out.
        String refresh = SessionManager.getInstance().getAuthState().getRefreshToken();
        HttpURLConnection c = (HttpURLConnection) new URL("https://localhost:" + System.getProperty("stub.tls.port") + "/keycloak/qa/protocol/openid-connect/logout?refresh_token=" + refresh).openConnection();
        assertEquals(204, c.getResponseCode());
        SessionManager.getInstance().getAuthState().setNeedsTokenRefresh(true);
        loadCustomerDetails();
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    /** The manifest starts WorkManager through androidx.startup once a JVM; a later test of the class starts it again, as a new process would. */
    private static void initWorkManager(Activity main) {
        try {
            androidx.work.WorkManager.initialize(main, new androidx.work.Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // an earlier test of this run did it
        }
    }

    private static String loadCustomerDetails() throws Exception {
        String[] outcome = {null};
        CustomerDetailsService.Companion.create(false).loadCustomerDetails(new ResultCallback() {
            @Override public void onSuccess(Object result) { outcome[0] = "ok"; }
            @Override public void onError(int code, String message) { outcome[0] = "error " + code; }
        }, false);
        return await(() -> outcome[0]);
    }

    /** The user taps sign in; returns whether the app came back signed in (RESULT_OK). */
    private boolean signIn(Activity main, String password) throws Exception {
        ((BaseActivity) main).nbNavigator.openLogin(null);
        return browse(shadowOf(main).getNextStartedActivityForResult().intent, request -> postSignIn(request, password));
    }

    /** Runs LoginActivity with the test as the browser (answering the redirect location, or null). */
    private boolean browse(Intent loginIntent, Browser browser) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        Intent manage = await(() -> shadowOf(login).getNextStartedActivityForResult()).intent;
        ActivityController<AuthorizationManagementActivity> browserStep =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, manage).setup();
        Uri request = shadowOf(browserStep.get()).getNextStartedActivity().getData();
        browserStep.pause().stop();

        // The browser: the sign-in page posts the user's name and password with the request.
        String location = browser.open(request);
        if (location != null) {
            Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE);
            redirect.setComponent(ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(redirect, 0).activityInfo.getComponentName());
            Activity receiver = Robolectric.buildActivity(RedirectUriReceiverActivity.class, redirect).create().get();
            browserStep.newIntent(shadowOf(receiver).getNextStartedActivity());
        } // else the user closes the refused sign-in page
        browserStep.restart().resume();
        shadowOf(login).receiveResult(manage, shadowOf(browserStep.get()).getResultCode(), shadowOf(browserStep.get()).getResultIntent());
        idle();
        if (!login.isFinishing()) {
            Intent tokenIntent = shadowOf(login).getNextStartedActivityForResult().intent;
            ActivityController<TokenActivity> started = Robolectric.buildActivity(TokenActivity.class, tokenIntent);
            shadowOf(started.get()).setCallingActivity(login.getComponentName()); // started for a result
            Activity token = started.setup().get();
            await(() -> token.isFinishing() ? token : null);
            shadowOf(login).receiveResult(tokenIntent, shadowOf(token).getResultCode(), shadowOf(token).getResultIntent());
        }
        idle();
        assertTrue(login.isFinishing());
        return shadowOf(login).getResultCode() == Activity.RESULT_OK;
    }

    private static String postSignIn(Uri request, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(request.toString()).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("username=" + URLEncoder.encode(USER, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        return c.getResponseCode() == 302 ? c.getHeaderField("Location") : null;
    }

    private interface Browser {
        String open(Uri request) throws Exception;
    }

    private static String get(Uri request) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(request.toString()).openConnection();
        c.setInstanceFollowRedirects(false);
        return c.getResponseCode() == 302 ? c.getHeaderField("Location") : null;
    }

    private interface Probe<T> {
        T get() throws Exception;
    }

    private static <T> T await(Probe<T> probe) throws Exception {
        for (int i = 0; i < 300; i++) {
            idle();
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private static void idle() {
        for (int task = 0; task < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }
}
