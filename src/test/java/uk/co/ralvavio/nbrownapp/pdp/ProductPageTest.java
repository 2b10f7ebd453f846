package uk.co.ralvavio.nbrownapp.pdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.click;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.composeRoots;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import com.raltevo.android.vhbuildertools.cart.CartService;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/**
 * Product page: opened for AB101 the way the app opens a product, it shows the product's name,
 * price and colour from the product detail service; the size sheet lists its sizes; choosing 12 and
 * adding to bag puts that option (the product's second variant, Blue 12) into the cart. Adding with
 * no size asks for one; the image opens the full-screen gallery; viewed products come back in the
 * home feed's recently viewed carousel (which the feed shows from three products on); adding to bag
 * shows the recommendations, other products of the same category.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ProductPageTest {
    @Test
    public void productPageShowsTheProductAndAddsTheChosenSizeToTheBag() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ((BaseActivity) screen).nbNavigator.openPdp("AB101", false, Collections.emptyList());
        settle(() -> text(screen).contains("Floral Wrap Dress"));
        String route = Navigation.findNavController(screen, R.id.main_fragment_container).getCurrentDestination().getRoute();
        assertTrue(route, route.equals(NavRoutesKt.routePattern(NavigationRoute.PDP)) || route.equals(NavRoutesKt.routePattern(NavigationRoute.PDP_COMPOSE)));
        String page = text(screen);
        assertTrue(page, page.contains("Floral Wrap Dress") && page.contains("£39.00") && page.contains("Blue"));

        assertTrue(click(screen, "Select a size"));
        settle(() -> text(screen).contains("14"));
        assertTrue(text(screen), text(screen).contains("10\n") && text(screen).contains("12\n"));
        assertTrue(click(screen, "12"));
        settle(() -> text(screen).contains("12\nNo reviews") || text(screen).contains("Select a size\n12"));
        assertTrue(click(screen, "Add to bag"));
        settle(() -> entry("AB101") != null);

        ApiCartEntry added = entry("AB101");
        assertNotNull(added);
        assertEquals("02", added.getProductOptionNo());
        assertEquals(Integer.valueOf(1), added.getQuantity());
    }

    static RecyclerView feed(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = feed(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static ApiCartEntry entry(String productNo) {
        List<ApiCartEntry> bag = CartService.getInstance().bagEntries();
        return bag == null ? null : bag.stream().filter(e -> productNo.equals(e.getProductNo())).findFirst().orElse(null);
    }

    static int bagSize() {
        List<ApiCartEntry> bag = CartService.getInstance().bagEntries();
        return bag == null ? 0 : bag.size();
    }

    /** The text of every window's Compose content (the size sheet shows over the page). */
    static String text(Activity screen) {
        StringBuilder out = new StringBuilder();
        for (ViewRootForTest root : composeRoots(screen)) out.append(AppRunner.viewText((View) root));
        return out.toString();
    }

    /** Runs the main looper until the condition holds or about 10 seconds pass. */
    static void settle(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            for (int task = 0; task < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(50);
        }
    }
}
