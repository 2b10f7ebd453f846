package uk.co.ralvavio.nbrownapp.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.navigation.Navigation;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import java.util.List;
import java.util.function.Supplier;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.RemoteConfigEndpoints;
import stubs.server.StubServer;
import stubs.server.WishlistEndpoints;
import uk.co.ralvavio.nbrownapp.MainApplication;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;
import uk.co.ralvavio.nbrownapp.utils.Sku5;
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository;

/**
 * With feature_compose_plp on, a search opens the Compose product list (plp/PlpFragment): its tiles
 * show the matches' names, prices, more-colours line; the heart saves a product; a tile opens its
 * product page. A search while the search service fails ends loading with the no-results state. A
 * class of its own: the app keeps its remote configuration for the process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w411dp-h891dp")
public class ComposeProductListTest {
    @Test
    public void aSearchListsTilesInTheComposeListAndATileOpensItsProduct() throws Exception {
        AppRunner.startServer();
        RemoteConfigEndpoints.set("firebase", "feature_compose_plp", "true");
        Activity screen;
        try {
            screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        } finally {
            RemoteConfigEndpoints.reset();
        }
        ((BottomNavigationView) screen.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_search);
        AppRunner.settle(() -> find(screen.getWindow().getDecorView(), SearchView.class) != null);
        // While the search service answers 500, a search ends loading with the no-results state.
        StubServer.setFault("/gateway/production/search-service", 500);
        try {
            find(screen.getWindow().getDecorView(), SearchView.class).setQuery("PJ", true);
            String sorry = screen.getString(R.string.sorry_we_couldn_t_find_anything_for);
            String none = await(screen, () -> AppRunner.screenText(screen), sorry);
            assertEquals(NavRoutesKt.routePattern(NavigationRoute.PLP_COMPOSE), route(screen));
            assertTrue(none, none.contains(sorry + "\nPJ"));
        } finally {
            StubServer.clearFaults();
        }
        ((BottomNavigationView) screen.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_search);
        AppRunner.settle(() -> find(screen.getWindow().getDecorView(), SearchView.class) != null);
        find(screen.getWindow().getDecorView(), SearchView.class).setQuery("dress", true);
        String list = await(screen, () -> AppRunner.screenText(screen), "Linen Shirt Dress");
        assertEquals(NavRoutesKt.routePattern(NavigationRoute.PLP_COMPOSE), route(screen));
        assertTrue(list, list.contains("39.00\n") && list.contains("Floral Wrap Dress\nMore colour available"));
        assertTrue(list, list.contains("45.00\n") && list.contains("Linen Shirt Dress"));
        assertFalse(list, list.contains("Chino Trousers"));

        // The first tile's heart saves its product in the user's wishlist.
        assertTrue(tap(screen, "Wishlist button save"));
        WishlistRepository wishlist = ((MainApplication) screen.getApplication()).getWishlistRepo().get();
        await(screen, () -> String.valueOf(wishlist.containsItem(new Sku5("AB101"))), "true");
        assertEquals(List.of("AB101"), WishlistEndpoints.productNos(wishlist.getWishlistState().getValue().getId()));

        assertTrue(tap(screen, "Linen Shirt Dress"));
        // The product page shows the price with its currency, as the list does not.
        String page = await(screen, () -> AppRunner.screenText(screen), "£45.00");
        assertTrue(route(screen), route(screen).startsWith("pdp"));
        assertTrue(page, page.contains("Linen Shirt Dress") && !page.contains("Floral Wrap Dress"));
    }

    private static String route(Activity screen) {
        return Navigation.findNavController(screen, R.id.main_fragment_container).getCurrentDestination().getRoute();
    }

    /**
     * Runs the app until value shows expected. Each round lays the Compose views out as a phone's
     * frame does before it draws: Robolectric draws no frames, and a lazy grid composes its items
     * only when it is measured.
     */
    static String await(Activity screen, Supplier<String> value, String expected) throws InterruptedException {
        AppRunner.settle(() -> {
            layOut(screen.getWindow().getDecorView());
            return value.get().contains(expected);
        });
        return value.get();
    }

    static void layOut(View view) {
        if (view instanceof ViewRootForTest) ((ViewRootForTest) view).measureAndLayoutForTest();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
    }

    /** Taps the clickable that holds the given text or description, as a finger would. */
    static boolean tap(Activity screen, String label) {
        ViewRootForTest root = find(screen.getWindow().getDecorView(), ViewRootForTest.class);
        for (SemanticsNode node = find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), label); node != null; node = node.getParent()) {
            AccessibilityAction<Function0<Boolean>> tap = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            if (tap != null && tap.getAction() != null) return tap.getAction().invoke();
        }
        return false;
    }

    static SemanticsNode find(SemanticsNode node, String label) {
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        List<String> described = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if ((text != null && text.stream().anyMatch(line -> label.equals(String.valueOf(line)))) || (described != null && described.contains(label))) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode hit = find(child, label);
            if (hit != null) return hit;
        }
        return null;
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
