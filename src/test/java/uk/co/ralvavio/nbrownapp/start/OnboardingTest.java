package uk.co.ralvavio.nbrownapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Onboarding: paging through by its own buttons ends on the main screen with onboarding marked done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class OnboardingTest {
    @Test
    public void pagingThroughOnboardingOpensTheMainScreen() throws Exception {
        AppRunner runner = new AppRunner();
        Activity screen = runner.launch(null, 60);
        assertEquals("OnboardingActivity", screen.getClass().getSimpleName());
        for (int step = 0; step < 10 && screen.getClass().getSimpleName().equals("OnboardingActivity"); step++) {
            assertTrue("no button to press", click(screen, "Onboarding next") || click(screen, "Start shopping") || click(screen, "Not now"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            screen = runner.follow(5);
        }
        assertEquals("MainActivity", screen.getClass().getSimpleName());
        assertTrue(screen.getSharedPreferences("prefs_onboarding", Context.MODE_PRIVATE).getBoolean("has_completed_onboarding", false));
    }

    @Test
    public void allowingNotificationsAsksForThePermissionAndLeadsOn() throws Exception {
        AppRunner runner = new AppRunner();
        Activity screen = runner.launch(null, 60);
        boolean enabledShown = false;
        for (int step = 0; step < 10 && screen.getClass().getSimpleName().equals("OnboardingActivity"); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            enabledShown |= AppRunner.screenText(screen).contains("Notifications enabled");
            if (click(screen, "Enable notifications")) {
                // The system's dialog: the user allows.
                ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
                assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
                shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
            } else {
                assertTrue("no button to press", click(screen, "Onboarding next") || click(screen, "Start shopping"));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            screen = runner.follow(5);
        }
        assertTrue(enabledShown);
        assertEquals("MainActivity", screen.getClass().getSimpleName());
    }

    /** Invokes the OnClick action of the Compose node whose text (or a child's) is label. */
    static boolean click(Activity activity, String label) {
        return click(activity.getWindow().getDecorView(), label);
    }

    private static boolean click(View view, String label) {
        if (view instanceof ViewRootForTest && click(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), label)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static boolean click(SemanticsNode node, String label) {
        AccessibilityAction<?> onClick = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        if (onClick != null && onClick.getAction() != null && text(node).equals(label)) {
            ((kotlin.jvm.functions.Function0<Boolean>) onClick.getAction()).invoke();
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (click(child, label)) {
                return true;
            }
        }
        return false;
    }

    private static String text(SemanticsNode node) {
        StringBuilder out = new StringBuilder();
        java.util.List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (Object line : text) {
                out.append(line);
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            out.append(text(child));
        }
        return out.toString();
    }
}
