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
import androidx.fragment.app.FragmentActivity;
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState;
import com.raltevo.android.vhbuildertools.basket.CheckoutCart;
import com.raltevo.android.vhbuildertools.cart.CartService;
import com.raltevo.android.vhbuildertools.model3.BagObject;
import java.util.ArrayList;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import stubs.server.CartEndpoints;
import stubs.server.RemoteConfigEndpoints;
import stubs.server.WishlistEndpoints;
import uk.co.ralvavio.nbrownapp.MainApplication;
import uk.co.ralvavio.nbrownapp.utils.Sku5;
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.server.AccountEndpoints;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity;
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginSessionHelper;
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
    public void aCustomerWithoutPAndPOrLoyaltyDetailsIsPublishedAsSignedIn() throws Exception {
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        shadowOf(main.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        initWorkManager(main);
        // This customer's details carry no P&P status or end date and no loyalty opt-in.
        assertTrue(signIn(main, "noah.price@example.com", "Maple-Ridge-3"));
        // Once the details load, the app holds the customer as signed in.
        LoggedInAuthState state = await(() -> {
            Object record = LoginSessionHelper.Companion.getLoginStateSink().getAuthState().getValue();
            return record instanceof LoggedInAuthState && "J9081726".equals(((LoggedInAuthState) record).getAccountRef()) ? (LoggedInAuthState) record : null;
        });
        assertEquals("Noah Price", state.getFullName());
        SessionManager.getInstance().signOut(main);
        browse(shadowOf(main).getNextStartedActivity(), SignInTest::get);
        assertFalse(SessionManager.getInstance().isLoggedIn());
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

    @Test
    public void aGuestsBagAndWishlistJoinTheAccountAtSignInAndTheBagEmptiesAtSignOut() throws Exception {
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        // Signed-in calls carry the user's token (AnonymousTokenInterceptor) with offline tokens on.
        publish("feature_keycloak_offline_token", "true");
        try {
            shadowOf(main.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
            initWorkManager(main);
            CartService cart = CartService.getInstance();
            List<Object> added = new ArrayList<>();
            cart.addToBag(new BagObject("AB10201", 1, "AB1020101", 45f, null, null, null), new ResultCallback() {
                @Override public void onSuccess(Object result) { added.add(result); }
                @Override public void onError(int code, String message) { added.add("error " + code); }
            }, (FragmentActivity) main);
            await(() -> added.isEmpty() ? null : added);
            WishlistRepository wishlist = ((MainApplication) main.getApplication()).getWishlistRepo().get();
            wishlist.addItem(new Sku5("AB201"), 0, false, null);
            await(() -> wishlist.containsItem(new Sku5("AB201")) ? true : null);
            String guestCart = cart.getCartId();
            String guestWishlist = wishlist.getWishlistState().getValue().getId();

            assertTrue(signIn(main, "Garden-Path-42"));
            String userCart = await(() -> guestCart.equals(cart.getCartId()) ? null : cart.getCartId());
            String userWishlist = await(() -> wishlist.getWishlistState().getValue() == null || guestWishlist.equals(wishlist.getWishlistState().getValue().getId()) ? null : wishlist.getWishlistState().getValue().getId());
            assertEquals(List.of("AB102"), CartEndpoints.productNos(userCart));
            assertEquals(List.of("AB201"), WishlistEndpoints.productNos(userWishlist));
            assertEquals("AB102", ((CheckoutCart) cart.getCartLiveData().getValue()).getCartEntries().get(0).getProductNo());
            assertTrue(wishlist.containsItem(new Sku5("AB201")));

            SessionManager.getInstance().signOut(main);
            browse(shadowOf(main).getNextStartedActivity(), SignInTest::get);
            await(() -> wishlist.getWishlistState().getValue() == null ? true : null);
            assertTrue(cart.getBagObjectsLiveData().getValue().isEmpty());
            assertEquals(null, cart.getCartLiveData().getValue());
        } finally {
            publish("feature_keycloak_offline_token", null);
        }
    }

    /** Publishes a Remote Config value (null drops the test's values) and puts it in force now, as a fetch would. */
    private static void publish(String key, String value) throws Exception {
        if (value == null) RemoteConfigEndpoints.reset(); else RemoteConfigEndpoints.set("firebase", key, value);
        Task<Void> fetched = FirebaseRemoteConfig.getInstance().fetch(0);
        await(() -> fetched.isComplete() ? true : null);
        FirebaseRemoteConfig.getInstance().activate();
    }

    /** The manifest lacks the WorkManager initializer the work-runtime AAR would merge in. */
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
        return signIn(main, USER, password);
    }

    /** Signs user in through LoginActivity -> the stand-in's sign-in page -> TokenActivity (the account tests share it). */
    boolean signIn(Activity main, String user, String password) throws Exception {
        ((BaseActivity) main).nbNavigator.openLogin(null);
        return browse(await(() -> started(main, LoginActivity.class)), request -> postSignIn(request, user, password));
    }

    /** Runs LoginActivity with the test as the browser (answering the redirect location, or null). */
    private boolean browse(Intent loginIntent, Browser browser) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        Intent manage = await(() -> started(login, AuthorizationManagementActivity.class));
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
            Intent tokenIntent = await(() -> started(login, TokenActivity.class));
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

    private static String postSignIn(Uri request, String user, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(request.toString()).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("username=" + URLEncoder.encode(user, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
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

    /**
     * The next started activity of the given type; the app's other starts (at times the main screen
     * brought to the front while start-up settles) are passed over, as the browser steps follow only
     * the sign-in's own screens.
     */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent() != null && type.getName().equals(next.intent.getComponent().getClassName())) return next.intent;
        }
        return null;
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
