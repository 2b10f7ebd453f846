package uk.co.ralvavio.nbrownapp.analytics;

import static uk.co.ralvavio.nbrownapp.start.AppRunner.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SearchView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soltefen.mobile.Glassbox;
import com.zalbetia.digital.mobilesdk.o;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.RemoteConfigEndpoints;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** The tracking layer and the monitoring SDKs, fed by a user's own steps through the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsTest.MonitoredApplication.class)
// The session first: a later test's product page in the same sandbox draws no Compose frames.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AnalyticsTest {
    /**
     * The host's application started as the start command starts the app: with the stand-in server
     * up and the published remote config (fetched as the app starts) naming the brand's feedback survey.
     */
    public static class MonitoredApplication extends HostApplication {
        @Override
        public void onCreate() {
            try {
                AppRunner.startServer();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // The account pages list the feedback page only with the mPulse flag on.
            RemoteConfigEndpoints.set("firebase", "mpulse_enabled_android", "true");
            RemoteConfigEndpoints.set("firebase", "zalbetiaSurveyIds", "{\"android\": {\"jacamo\": {\"interceptId\": 17, \"myAccountId\": 4242}}}");
            super.onCreate();
        }
    }

    @Test
    public void aShortSessionSendsItsEventsWithTheirValuesToTheTrackers() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ((BottomNavigationView) screen.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_search);
        settle(() -> find(screen.getWindow().getDecorView(), SearchView.class, null) != null);
        find(screen.getWindow().getDecorView(), SearchView.class, null).setQuery("dress", true);
        settle(() -> AppRunner.screenText(screen).contains("Linen Shirt Dress"));
        // The search result's tile, then size 12 and add to bag on the product page.
        find(screen.getWindow().getDecorView(), View.class, "Floral Wrap Dress").performClick();
        settle(() -> click(screen, "Select a size"));
        settle(() -> click(screen, "12"));
        settle(() -> events().contains("size_selected"));
        settle(() -> click(screen, "Add to bag"));
        settle(() -> events().contains("add_to_cart"));

        String events = events();
        assertTrue(events, events.contains("screen_view {screen_class=Home Page, screen_name=Home"));
        assertTrue(events, events.contains("view_search_results {Text_Entered=dress, Search_Results_Returned=2"));
        assertTrue(events, events.contains("item_name=Linen Shirt Dress, index=1, price=45.0, item_id=AB102"));
        assertTrue(events, events.contains("select_item {item_list_name=dress"));
        assertTrue(events, events.contains("size_selected {item_name=Floral Wrap Dress, page=PDP, size=12, price=39.0, item_id=AB10102}"));
        assertTrue(events, events.matches("(?s).*add_to_cart \\{items=Bundle\\[\\{item_name=Floral Wrap Dress.*item_variant=12, item_colour=Blue.*item_id=AB101}], value=39.0, currency=GBP}.*"));
        // The session recorder is told each screen the tracker logs.
        assertTrue(Glassbox.getScreens().toString(), Glassbox.getScreens().contains("Search Page - Search Results"));
    }

    @Test
    public void anErrorCaughtOnAProductPageIsReported() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        // A link to a product whose code is no product code: the page opens and reports the bad argument.
        ((BaseActivity) screen).nbNavigator.openPdp("not-a-sku", false, Collections.emptyList());
        settle(() -> reported().contains("argument not in sku format: not-a-sku"));
        assertTrue(reported(), reported().contains("argument not in sku format: not-a-sku"));
    }

    @Test
    public void theAccountScreensFeedbackPageOpensTheFeedbackForm() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        // The toolbar's account button, then the account menu's feedback row.
        shadowOf(screen).clickMenuItem(R.id.btn_account_icon);
        String feedback = screen.getString(R.string.feedback);
        settle(() -> find(screen.getWindow().getDecorView(), View.class, feedback) != null);
        find(screen.getWindow().getDecorView(), View.class, feedback).performClick();
        // The feedback SDK was asked for the brand's account survey form.
        assertEquals("4242", o.shownFormId);
    }

    private static String events() {
        return FirebaseAnalytics.getInstance(null).getLoggedEvents().toString();
    }

    private static String reported() {
        return FirebaseCrashlytics.getInstance().getRecordedExceptions().toString();
    }

    /** The first view of type under view; with a label, the innermost clickable one showing it. */
    private static <T extends View> T find(View view, Class<T> type, String label) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, label);
                if (found != null) return found;
            }
        }
        boolean match = label == null || view.isClickable() && AppRunner.viewText(view).contains(label);
        return type.isInstance(view) && match ? type.cast(view) : null;
    }

    /** Runs the main looper until the condition holds or about 10 seconds pass (Compose frames too). */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            for (int task = 0; task < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(50);
        }
    }
}
