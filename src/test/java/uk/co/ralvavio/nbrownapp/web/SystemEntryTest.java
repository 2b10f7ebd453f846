package uk.co.ralvavio.nbrownapp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.webkit.*;
import androidx.test.core.app.ApplicationProvider;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import java.net.URL;
import java.util.*;
import java.util.regex.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import stubs.server.StubServer;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.core.pushnotifications.ResponsysMessagingService;
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity;
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity;
import uk.co.ralvavio.nbrownapp.start.*;

/** What the system starts: the test utilities screen, app links, the web view, a push message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class SystemEntryTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void onboardingDone() {
        app.getSharedPreferences("prefs_onboarding", 0).edit().putBoolean("has_completed_onboarding", true).commit();
        // From the main screen on, frames only as the clock moves (a screen's endless loading animation).
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { if (a instanceof MainActivity) ShadowChoreographer.setPaused(true); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    /** Opens the app link of path on the app's host, as another app would. */
    static Activity openLink(AppRunner runner, String path) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Uri link = Uri.parse("https://" + app.getString(R.string.host) + path);
        return runner.open(new Intent(Intent.ACTION_VIEW, link).setClass(app, NbStartupActivity.class), 60);
    }

    private static String route(Activity main) {
        return ((MainActivity) main).currentRoute();
    }

    @Test
    public void testUtilitiesButtonOpensTheMainScreen() throws Exception {
        AppRunner runner = new AppRunner();
        Activity screen = runner.open(new Intent().setClassName(app, "uk.co.ralvavio.nbrownapp.dev.TestUtilitiesActivity"), 60);
        assertEquals("TestUtilitiesActivity", screen.getClass().getSimpleName());
        screen.findViewById(R.id.button).performClick();
        assertEquals("home/{args}", route(runner.follow(60)));
    }

    @Test
    public void productAndBagLinksOpenTheirScreensAndAnUnknownPathOpensTheWebView() throws Exception {
        assertTrue(route(openLink(new AppRunner(), "/shop/p/AB101")).startsWith(NavigationRoute.PDP.getPath()));
        assertEquals("bag/{args}", route(openLink(new AppRunner(), "/shop/viewBag")));
        UrlWebViewActivity web = (UrlWebViewActivity) openLink(new AppRunner(), "/help/no-such-screen");
        assertEquals("https://" + app.getString(R.string.host) + "/help/no-such-screen", shadowOf(web.getBinding().webView).getLastLoadedUrl());
    }

    @Test
    public void contentPageLinkLoadsTheStandInPageWhoseHomeLinkReturnsToTheApp() throws Exception {
        AppRunner runner = new AppRunner();
        // CMS page 10 (Delivery & Returns) is a page of the stand-in server; the app asks for it over https.
        WebView view = ((UrlWebViewActivity) openLink(runner, "/page/10")).getBinding().webView;
        String loaded = shadowOf(view).getLastLoadedUrl();
        assertTrue(loaded, loaded.matches("https://localhost:" + StubServer.getPort() + "/site/\\w+/delivery"));
        String html = new String(new URL(loaded.replace("https:", "http:")).openStream().readAllBytes());
        Matcher home = Pattern.compile("id=\"home\" href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, home.find());
        // A tap on the page's home link.
        assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(view, request(home.group(1))));
        assertEquals("home/{args}", route(runner.follow(30)));
    }

    @Test
    public void pushMessagePostsANotificationWhoseTapOpensItsScreen() throws Exception {
        Notification shown = push("e-1", "/images/cms/women.jpg").get(0);
        assertEquals("general", shown.getChannelId());
        assertEquals("Summer sale", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Dresses from 20", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shown.extras.containsKey(Notification.EXTRA_PICTURE));
        // The tap: the launcher with the link and its UTM parameters, on to the bag.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertTrue(tap.getDataString().endsWith("/shop/viewBag?utm_campaign=summer&utm_medium=push&utm_source=push"));
        assertEquals("bag/{args}", route(new AppRunner().open(tap, 60)));
    }

    /** A push whose picture the server no longer has still posts its notification, without the picture. */
    @Test
    public void aPushWhosePictureIsGoneStillPostsItsNotification() throws Exception {
        List<Notification> posted = push("e-2", "/images/cms/gone.jpg");
        assertEquals(1, posted.size());
        Notification shown = posted.get(0);
        assertEquals("Summer sale", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertFalse(shown.extras.containsKey(Notification.EXTRA_PICTURE));
    }

    /** Delivers the summer-sale push with the given engagement id and picture path, and waits up to 10 s for its notification. */
    private List<Notification> push(String engagement, String picture) throws Exception {
        AppRunner.startServer();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("ei", engagement).putExtra("c", "summer")
                .putExtra("title", "Summer sale").putExtra("alert", "Dresses from 20").putExtra("p_dl", "/shop/viewBag")
                .putExtra("p_img", StubServer.baseUrl() + picture);
        Robolectric.buildService(ResponsysMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return shadowOf(manager).getAllNotifications();
    }

    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
