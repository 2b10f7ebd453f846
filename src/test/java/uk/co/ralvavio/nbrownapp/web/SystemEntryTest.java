package uk.co.ralvavio.nbrownapp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidx.test.core.app.ApplicationProvider;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import stubs.server.StubServer;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.core.pushnotifications.ResponsysMessagingService;
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity;
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Entries the system starts: app links, the web view, a push message, the test utilities screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class SystemEntryTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void onboardingDone() {
        context.getSharedPreferences("prefs_onboarding", Context.MODE_PRIVATE).edit()
                .putBoolean("has_completed_onboarding", true).commit();
        // From the main screen on, frames only as the clock moves: a screen's endless loading
        // animation would keep the looper busy for ever.
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                if (activity instanceof MainActivity) ShadowChoreographer.setPaused(true);
            }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** An app link, as the system hands it to the launcher. */
    private Activity openLink(AppRunner runner, String path) throws Exception {
        Uri link = Uri.parse("https://" + context.getString(R.string.host) + path);
        return runner.open(new Intent(Intent.ACTION_VIEW, link).setClass(context, NbStartupActivity.class), 60);
    }

    @Test
    public void testUtilitiesButtonOpensTheMainScreen() throws Exception {
        AppRunner runner = new AppRunner();
        Activity screen = runner.open(new Intent().setClassName(context, "uk.co.ralvavio.nbrownapp.dev.TestUtilitiesActivity"), 60);
        assertEquals("TestUtilitiesActivity", screen.getClass().getSimpleName());
        screen.findViewById(R.id.button).performClick();
        Activity main = runner.follow(60);
        assertEquals("MainActivity", main.getClass().getSimpleName());
        assertTrue((main.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void productAndBagLinksOpenTheirScreensAndAnUnknownPathOpensTheWebView() throws Exception {
        MainActivity product = (MainActivity) openLink(new AppRunner(), "/shop/p/AB101");
        assertTrue(product.currentRoute(), product.currentRoute().startsWith(NavigationRoute.PDP.getPath()));

        MainActivity bag = (MainActivity) openLink(new AppRunner(), "/shop/viewBag");
        assertEquals(NavRoutesKt.routePattern(NavigationRoute.BAG), bag.currentRoute());

        Activity web = openLink(new AppRunner(), "/help/no-such-screen");
        assertEquals("UrlWebViewActivity", web.getClass().getSimpleName());
        WebView page = ((UrlWebViewActivity) web).getBinding().webView;
        assertEquals("https://" + context.getString(R.string.host) + "/help/no-such-screen", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void contentPageLinkLoadsTheStandInPageWhoseHomeLinkReturnsToTheApp() throws Exception {
        AppRunner runner = new AppRunner();
        // The CMS page 10 (Delivery & Returns) is a web page of the stand-in server.
        UrlWebViewActivity web = (UrlWebViewActivity) openLink(runner, "/page/10");
        WebView view = web.getBinding().webView;
        String loaded = shadowOf(view).getLastLoadedUrl();
        assertTrue(loaded, loaded.matches("https://localhost:" + StubServer.getPort() + "/site/\\w+/delivery"));

        // The page as the server serves it (the app asks for https; the stand-in speaks http).
        String html;
        try (InputStream in = new URL(loaded.replace("https://", "http://")).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("Delivery &amp; Returns"));
        Matcher home = Pattern.compile("id=\"home\" href=\"([^\"]+)\"").matcher(html);
        assertTrue(home.find());

        // A tap on the page's home link.
        boolean handled = view.getWebViewClient().shouldOverrideUrlLoading(view, request(home.group(1)));
        assertTrue(handled);
        assertTrue(web.isFinishing());
        Activity main = runner.follow(30);
        assertEquals("MainActivity", main.getClass().getSimpleName());
        assertEquals(NavRoutesKt.routePattern(NavigationRoute.HOME), ((MainActivity) main).currentRoute());
    }

    @Test
    public void pushMessagePostsANotificationWhoseTapOpensItsScreen() throws Exception {
        AppRunner.startServer();
        shadowOf((Application) context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("ei", "engagement-1").putExtra("c", "summer").putExtra("title", "Summer sale")
                .putExtra("alert", "Dresses from 20").putExtra("p_dl", "/shop/viewBag")
                .putExtra("p_img", StubServer.baseUrl() + "/images/cms/women.jpg");
        Robolectric.buildService(ResponsysMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("general", shown.getChannelId());
        assertEquals("Summer sale", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Dresses from 20", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shown.extras.containsKey(Notification.EXTRA_PICTURE));

        // The tap: the launcher with the link and its UTM parameters, on to the bag.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertTrue(tap.getDataString(), tap.getDataString().endsWith("/shop/viewBag?utm_campaign=summer&utm_medium=push&utm_source=push"));
        MainActivity main = (MainActivity) new AppRunner().open(tap, 60);
        assertEquals(NavRoutesKt.routePattern(NavigationRoute.BAG), main.currentRoute());
    }

    private static WebResourceRequest request(String url) {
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
