package uk.co.ralvavio.nbrownapp.reviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry;
import com.raltevo.android.vhbuildertools.cart.CartService;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.RemoteConfigEndpoints;
import stubs.server.StubServer;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.screens.zaldenex.ZaldenexViewActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Fit advice from the product page: a size from the shopper's measurements, added to the bag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class FitAdviceTest {
    @Test
    public void fitAdviceGivesASizeFromTheMeasurementsAndAddsItToTheBag() throws Exception {
        AppRunner.startServer();
        RemoteConfigEndpoints.set("firebase", "feature_zaldenex_enabled", "true");
        AppRunner runner = new AppRunner();
        Activity screen = runner.launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ((BaseActivity) screen).nbNavigator.openPdp("AB101", false, Collections.emptyList());
        String button = screen.getString(R.string.tf_button_default_text);
        settle(() -> tap(screen, button, false));
        assertTrue(tap(screen, button, true));
        Activity fit = runner.follow(20);
        assertTrue(fit.toString(), fit instanceof ZaldenexViewActivity);

        // The fit page for AB101 in Blue with Blue's sizes in stock.
        WebView page = fit.findViewById(R.id.tf_web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StubServer.baseUrl() + "/fitadvice/app?styleId=AB101&") && url.contains("colorId=Blue") && url.endsWith("availableSizes=10%3A12"));

        // The page's form: the measurements with the page's query.
        JSONObject answer = get(StubServer.baseUrl() + "/fitadvice/recommend?" + url.substring(url.indexOf('?') + 1) + "&bust=90&waist=72&hips=96");
        assertEquals("12", answer.getString("size"));

        // The page's add to bag, through its bridge.
        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        bridge.getClass().getMethod("addToBag", String.class).invoke(bridge, answer.toString());
        settle(fit::isFinishing);
        assertTrue(fit.isFinishing());
        shadowOf(screen).receiveResult(fit.getIntent(), shadowOf(fit).getResultCode(), shadowOf(fit).getResultIntent());
        settle(() -> entry("AB101") != null);
        // Blue 12 is the product's second variant.
        assertEquals("02", entry("AB101").getProductOptionNo());
    }

    private static JSONObject get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static ApiCartEntry entry(String productNo) {
        List<ApiCartEntry> bag = CartService.getInstance().bagEntries();
        return bag == null ? null : bag.stream().filter(e -> productNo.equals(e.getProductNo())).findFirst().orElse(null);
    }

    /** Finds the clickable holding the text; with press, taps it. */
    private static boolean tap(Activity screen, String label, boolean press) {
        ViewRootForTest root = root(screen.getWindow().getDecorView());
        if (root == null) return false;
        root.measureAndLayoutForTest();
        for (SemanticsNode node = find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), label); node != null; node = node.getParent()) {
            AccessibilityAction<Function0<Boolean>> tap = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            if (tap != null && tap.getAction() != null) return !press || tap.getAction().invoke();
        }
        return false;
    }

    private static SemanticsNode find(SemanticsNode node, String label) {
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null && text.stream().anyMatch(line -> label.equals(String.valueOf(line)))) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode hit = find(child, label);
            if (hit != null) return hit;
        }
        return null;
    }

    private static ViewRootForTest root(View view) {
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewRootForTest found = root(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void settle(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            for (int task = 0; task < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(50);
        }
    }
}
