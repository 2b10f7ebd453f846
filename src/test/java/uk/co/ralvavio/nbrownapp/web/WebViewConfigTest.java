package uk.co.ralvavio.nbrownapp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static uk.co.ralvavio.nbrownapp.web.SystemEntryTest.request;

import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.os.*;
import android.view.View;
import android.webkit.*;
import androidx.test.core.app.ApplicationProvider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raltevo.android.vhbuildertools.login.SessionManager;
import java.net.URL;
import net.openid.appauth.AuthState;
import java.time.Duration;
import java.util.*;
import java.util.regex.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import stubs.server.SiteSessionEndpoints;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity;
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity;
import uk.co.ralvavio.nbrownapp.start.*;

/** The web view's remote-config script and style, purchases from a page's data layer, sign-in, load timeout and PDFs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, shadows = WebViewConfigTest.ScriptLog.class)
public class WebViewConfigTest {
    /** Robolectric's ShadowWebView, keeping every script evaluated (the stock one keeps the last). */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        final List<String> scripts = new ArrayList<>();
        final List<ValueCallback<String>> callbacks = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            callbacks.add(callback);
            super.evaluateJavascript(script, callback);
        }
    }

    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<UrlWebViewActivity> webViews = new ArrayList<>();

    @Before
    public void onboardingDone() {
        app.getSharedPreferences("prefs_onboarding", 0).edit().putBoolean("has_completed_onboarding", true).commit();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                if (a instanceof MainActivity) ShadowChoreographer.setPaused(true);
                if (a instanceof UrlWebViewActivity) webViews.add((UrlWebViewActivity) a);
            }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    /** CMS page 10, a page of the stand-in server, opened from its app link. */
    private UrlWebViewActivity openWebPage() throws Exception {
        return (UrlWebViewActivity) openPage(new AppRunner(), 10);
    }

    private Activity openPage(AppRunner runner, int page) throws Exception {
        return SystemEntryTest.openLink(runner, "/page/" + page);
    }

    @Test
    public void eachPageGetsTheConfiguredScriptAndStyle() throws Exception {
        UrlWebViewActivity web = openWebPage();
        WebView view = web.getBinding().webView;
        // On to the site's help page, which loads (page start to page finished).
        load(view, shadowOf(view).getLastLoadedUrl().replaceFirst("/delivery$", "/help"));
        String injected = ((ScriptLog) Shadow.extract(view)).scripts.get(0);
        assertTrue(injected, injected.startsWith("javascript:(function() {document.documentElement.classList.add('in-app');"));
        assertTrue(injected, injected.contains("var css = 'header, footer { display: none !important; }'"));
        assertTrue(injected, injected.contains("style.appendChild(cssNode);document.head.appendChild(style);"));
    }

    @Test
    public void theOrderConfirmationPagesPurchaseIsReportedToAnalytics() throws Exception {
        WebView view = openWebPage().getBinding().webView;
        String confirmation = shadowOf(view).getLastLoadedUrl().replaceFirst("/delivery$", "/order-confirmation");
        // The checkout's last step: the site sends the web view on to the confirmation page.
        assertFalse(view.getWebViewClient().shouldOverrideUrlLoading(view, request(confirmation)));
        load(view, confirmation);
        ScriptLog log = Shadow.extract(view);
        int read = -1;
        for (int i = 0; i < log.scripts.size(); i++) if (log.scripts.get(i).contains("JSON.stringify")) read = i;
        assertTrue(log.scripts.toString(), read >= 0);
        // What the page's data-layer script gives back: the page's dataLayer entry, as a JSON string.
        String html = new String(new URL(confirmation.replace("https:", "http:")).openStream().readAllBytes());
        Matcher pushed = Pattern.compile("dataLayer\\.push\\((\\{.*\\})\\);").matcher(html);
        assertTrue(html, pushed.find());
        log.callbacks.get(read).onReceiveValue("\"" + pushed.group(1).replace("\"", "\\\"") + "\"");
        AppRunner.settle(() -> events().contains("purchase {"));
        String purchase = events();
        assertTrue(purchase, purchase.contains("transaction_id=W100234"));
        assertTrue(purchase, purchase.contains("value=82.99"));
    }

    /** CMS page 14 (My Orders) needs sign-in: asked first; then the user's token goes to the site, whose session the page carries. */
    @Test
    public void aPageNeedingSignInAsksForItThenCarriesTheUsersSiteSession() throws Exception {
        AppRunner runner = new AppRunner();
        openPage(runner, 14);
        assertTrue(runner.started.toString(), runner.started.contains(".screens.loginScreen.LoginActivity"));
        UrlWebViewActivity web = webViews.get(0);
        WebView view = web.getBinding().webView;
        assertNull(shadowOf(view).getLastLoadedUrl());
        // The user signs in and the sign-in screen answers OK.
        AppRunner.signIn(web, "olivia.bennett@example.com", "Garden-Path-42");
        Intent login = LoginActivity.Companion.createIntent(web, 1001, LoginActivity.LoginMode.LOGIN, null);
        shadowOf(web).receiveResult(login, Activity.RESULT_OK, login);
        AppRunner.settle(() -> shadowOf(view).getLastLoadedUrl() != null);
        String page = shadowOf(view).getLastLoadedUrl();
        assertTrue(page, page.endsWith("/orders"));
        Matcher session = Pattern.compile(SiteSessionEndpoints.COOKIE + "=([\\w-]+)").matcher(String.valueOf(CookieManager.getInstance().getCookie(page)));
        assertTrue(session.find());
        assertEquals("J1234567", SiteSessionEndpoints.accountOf(session.group(1)));
    }

    /** Backing out of the sign-in that page 14 asks for closes the page: the sign-in screen ends cancelled, with no data. */
    @Test
    public void backingOutOfTheSignInClosesThePage() throws Exception {
        // Signed out: the sign-in case of this class leaves its session behind.
        SessionManager.getInstance().setAuthState(new AuthState());
        openPage(new AppRunner(), 14);
        UrlWebViewActivity web = webViews.get(0);
        Intent login = LoginActivity.Companion.createIntent(web, 1001, LoginActivity.LoginMode.LOGIN, null);
        shadowOf(web).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(web.isFinishing());
    }

    /** The spinner stays while a page loads and goes once the published webview_load_timeout (15 s) is up. */
    @Test
    public void theSpinnerGoesWhenTheLoadTimeoutIsUp() throws Exception {
        UrlWebViewActivity web = openWebPage();
        WebView view = web.getBinding().webView;
        view.getWebViewClient().onPageStarted(view, shadowOf(view).getLastLoadedUrl(), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14_900));
        assertEquals(View.VISIBLE, web.getBinding().loadingView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, web.getBinding().loadingView.getVisibility());
    }

    /** The Delivery & Returns page's returns form (a PDF): storage permission asked first, then the download manager fetches it. */
    @Test
    public void aPdfLinkIsDownloadedOnceStorageIsAllowed() throws Exception {
        UrlWebViewActivity web = openWebPage();
        WebView view = web.getBinding().webView;
        String html = new String(new URL(shadowOf(view).getLastLoadedUrl().replace("https:", "http:")).openStream().readAllBytes());
        Matcher pdf = Pattern.compile("id=\"returns-form\" href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, pdf.find());
        assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(view, request(pdf.group(1))));
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(web).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(view, request(pdf.group(1))));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest download = shadowOf(downloads.getRequest(0));
        assertEquals(pdf.group(1), download.getUri().toString());
        assertTrue(download.getDestination().toString(), download.getDestination().toString().endsWith("/Download/returns-form.pdf"));
        assertEquals("%PDF", new String(new URL(pdf.group(1)).openStream().readNBytes(4)));
    }

    /** The web view loads url: its client hears of the page's start and finish (Robolectric's WebView loads nothing). */
    private static void load(WebView view, String url) {
        view.loadUrl(url);
        view.getWebViewClient().onPageStarted(view, url, null);
        view.getWebViewClient().onPageFinished(view, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String events() {
        return FirebaseAnalytics.getInstance(null).getLoggedEvents().toString();
    }
}
