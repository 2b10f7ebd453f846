package uk.co.ralvavio.nbrownapp.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.RemoteConfigEndpoints;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/**
 * The Compose product list (feature_compose_plp) for a second term, "women": the stand-in's
 * catalogue matches three products; the sort sheet orders them by price, the filter sheet's facet
 * "dresses" narrows them to its count, and "Clear all" restores the search's own list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w411dp-h891dp")
public class ComposeProductListFilterTest {
    private static final List<String> CATALOGUE = List.of("Floral Wrap Dress", "Linen Shirt Dress",
            "Stretch Skinny Jeans", "Cotton Crew Jumper", "Chino Trousers", "Velvet Cushion");

    @Test
    public void aFacetAndASortReloadTheListAndClearingRestoresIt() throws Exception {
        AppRunner.startServer();
        RemoteConfigEndpoints.set("firebase", "feature_compose_plp", "true");
        Activity screen;
        try {
            screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        } finally {
            RemoteConfigEndpoints.reset();
        }
        ((BottomNavigationView) screen.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_search);
        AppRunner.settle(() -> ComposeProductListTest.find(screen.getWindow().getDecorView(), SearchView.class) != null);
        ComposeProductListTest.find(screen.getWindow().getDecorView(), SearchView.class).setQuery("women", true);
        // Relevance: catalogue order, women's products only.
        tiles(screen, "Floral Wrap Dress", "Linen Shirt Dress", "Stretch Skinny Jeans");

        assertTrue(tap(screen.getWindow().getDecorView(), "Sort"));
        assertTrue(tap(sheet(screen, "Price: High to Low"), "Price: High to Low"));
        tiles(screen, "Linen Shirt Dress", "Floral Wrap Dress", "Stretch Skinny Jeans");

        assertTrue(tap(screen.getWindow().getDecorView(), "Filter"));
        assertTrue(tap(sheet(screen, "Category"), "Category"));
        // The facet's count is the catalogue's: two women's dresses; the sort stays.
        assertTrue(tap(sheet(screen, "dresses (2)"), "dresses (2)"));
        tiles(screen, "Linen Shirt Dress", "Floral Wrap Dress");

        assertTrue(tap(sheet(screen, "Clear all"), "Clear all"));
        tiles(screen, "Floral Wrap Dress", "Linen Shirt Dress", "Stretch Skinny Jeans");
    }

    /** Waits until the list's tiles name exactly these catalogue products, in this order. */
    private static void tiles(Activity screen, String... names) throws InterruptedException {
        String expected = Arrays.asList(names).toString();
        String list = ComposeProductListTest.await(screen, () -> products(screen).toString(), expected);
        assertEquals(list, Arrays.asList(names), products(screen));
    }

    private static List<String> products(Activity screen) {
        return Arrays.stream(AppRunner.screenText(screen).split("\n")).filter(CATALOGUE::contains).collect(Collectors.toList());
    }

    /** The open bottom sheet (a dialog window) once it shows the label, laid out as a frame would. */
    private static View sheet(Activity screen, String label) throws InterruptedException {
        AppRunner.settle(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) return false;
            ComposeProductListTest.layOut(dialog.getWindow().getDecorView());
            return AppRunner.viewText(dialog.getWindow().getDecorView()).contains(label + "\n");
        });
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the clickable holding the label in the Compose content under root. */
    private static boolean tap(View root, String label) {
        ViewRootForTest compose = ComposeProductListTest.find(root, ViewRootForTest.class);
        for (SemanticsNode node = ComposeProductListTest.find(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), label); node != null; node = node.getParent()) {
            AccessibilityAction<Function0<Boolean>> tap = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            if (tap != null && tap.getAction() != null) return tap.getAction().invoke();
        }
        return false;
    }
}
