package uk.co.ralvavio.nbrownapp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.test.core.app.ApplicationProvider;
import com.raltevo.android.vhbuildertools.environment.Environment;
import com.raltevo.android.vhbuildertools.network.RetrofitFactory;
import java.util.List;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.MainApplication;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** The debug screen as the system starts it: the build and device, and the environment picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class DebugScreenTest {

    @Test
    public void showsTheVersionAndDeviceIdAndSwitchesTheEnvironment() throws Exception {
        MainApplication app = ApplicationProvider.getApplicationContext();
        Activity screen = new AppRunner().open(new Intent().setClassName(app, "uk.co.ralvavio.nbrownapp.debug.feature.DebugUtilsActivity"), 20);
        AppRunner.settle(() -> AppRunner.screenText(screen).contains("Device id"));
        String text = AppRunner.screenText(screen);
        assertTrue(text, text.contains("Version name\n2024.11.19\nVersion code\n72869\n"));
        assertTrue(text, text.contains("Device id\n" + app.getSharedPreferences("General", 0).getString("deviceId", null) + "\n"));
        assertEquals(Environment.PRODUCTION, app.getEnvironment());

        assertTrue(tap(screen, "Qa"));
        assertTrue(tap(screen, "Apply"));
        // Kept for the next start and switched in the running app, whose gateway is now QA's.
        assertEquals("QA", app.getSharedPreferences("Debug", 0).getString("environment", null));
        assertEquals(Environment.QA, app.getEnvironment());
        String gateway = RetrofitFactory.getBaseUrl(app.getEnvironment(), app.getRemoteConfigService());
        assertTrue(gateway, gateway.endsWith("/gateway/qa/"));
    }

    /** Taps the clickable that holds the given text, as a finger would. */
    private static boolean tap(Activity screen, String label) throws InterruptedException {
        AppRunner.settle(() -> AppRunner.screenText(screen).contains(label));
        ViewRootForTest root = root(screen.getWindow().getDecorView());
        root.measureAndLayoutForTest();
        for (SemanticsNode node = find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), label); node != null; node = node.getParent()) {
            AccessibilityAction<Function0<Boolean>> tap = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            if (tap != null && tap.getAction() != null) return tap.getAction().invoke();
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
}
