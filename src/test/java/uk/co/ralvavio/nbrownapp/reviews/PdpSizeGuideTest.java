package uk.co.ralvavio.nbrownapp.reviews;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.sizeguide.feature.SizeGuideActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** What the product page's size-guide and reviews rows lead to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PdpSizeGuideTest {
    @Test
    public void theProductPagesSizeGuideRowOpensTheSizeGuides() throws Exception {
        AppRunner runner = new AppRunner();
        Activity screen = runner.launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ((BaseActivity) screen).nbNavigator.openPdp("AB101", false, Collections.emptyList());
        settle(() -> AppRunner.screenText(screen).contains("Size Guide"));
        // With the new size guide flag off (the stand-in's default) the row opens the size guide screen.
        assertTrue(tap(screen, "Size Guide"));
        Activity guides = runner.follow(20);
        assertTrue(guides.toString(), guides instanceof SizeGuideActivity);
        settle(() -> AppRunner.screenText(guides).contains("Women's dresses"));
        String list = AppRunner.screenText(guides);
        // The stand-in's size guides, as the account's size guides list them.
        assertTrue(list, list.startsWith("Women\nMen\nDresses\nWomen's dresses\n"));
    }

    /** Taps the clickable that holds the given text, as a finger would. */
    private static boolean tap(Activity screen, String label) {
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

    /** Runs the main looper until the condition holds or about 10 seconds pass. */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            for (int task = 0; task < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(50);
        }
    }
}
