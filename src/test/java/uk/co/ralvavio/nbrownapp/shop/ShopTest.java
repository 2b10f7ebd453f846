package uk.co.ralvavio.nbrownapp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.RemoteConfigEndpoints;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Shop tab and home feed: categories from the navigation service lead to a product list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ShopTest {
    @After
    public void resetConfig() {
        RemoteConfigEndpoints.reset();
    }

    @Test
    public void shopTabWalksTwoCategoryLevelsToTheProductList() throws Exception {
        AppRunner.startServer();
        RemoteConfigEndpoints.set("firebase", "navigation_service_enabled", "true");
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ((BottomNavigationView) screen.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_shop);
        NavController navigation = Navigation.findNavController(screen, R.id.main_fragment_container);
        assertEquals(NavRoutesKt.routePattern(NavigationRoute.SHOP), navigation.getCurrentDestination().getRoute());
        String text = await(screen, "Women");
        assertTrue(text, text.contains("Men"));
        assertFalse(text, text.contains("Gift Cards") || text.contains("Cushions"));
        click(screen, "Women");
        text = await(screen, "Dresses");
        assertEquals(NavRoutesKt.routePattern(NavigationRoute.SHOP_INNER_LEVEL), navigation.getCurrentDestination().getRoute());
        assertTrue(text, text.contains("Jeans"));
        assertFalse(text, text.contains("Skirts") || text.contains("Knitwear"));
        click(screen, "Dresses");
        text = await(screen, "Linen Shirt Dress");
        assertEquals(NavRoutesKt.routePattern(NavigationRoute.PLP), navigation.getCurrentDestination().getRoute());
        assertTrue(text, text.contains("Floral Wrap Dress"));
        assertFalse(text, text.contains("Stretch Skinny Jeans"));
    }

    @Test
    public void homeFeedSkuCarouselItemOpensItsProduct() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        RecyclerView feed = screen.findViewById(R.id.home_fragment_recycler);
        String text = await(screen, "Shop by category");
        // The user scrolls down the feed to the CMS's "New in" carousel of catalogue products.
        for (int i = 0; i < 20 && !text.contains("Floral Wrap Dress"); i++) {
            feed.scrollBy(0, 200);
            text = await(screen, "Floral Wrap Dress", 40);
        }
        assertTrue(text, text.contains("New in") && text.contains("£39.00"));
        click(screen, "Floral Wrap Dress");
        text = await(screen, "Blue");
        String route = Navigation.findNavController(screen, R.id.main_fragment_container).getCurrentDestination().getRoute();
        assertTrue(route, route.equals(NavRoutesKt.routePattern(NavigationRoute.PDP)) || route.equals(NavRoutesKt.routePattern(NavigationRoute.PDP_COMPOSE)));
        assertTrue(text, text.contains("Floral Wrap Dress") && text.contains("Blue"));
    }

    /** Taps the list row that shows text, as a user would. */
    static void click(Activity screen, String text) {
        View row = find(screen.getWindow().getDecorView(), text, false);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    private static View find(View view, String text, boolean inList) {
        if (inList && view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, inList || view instanceof RecyclerView);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the app work, in bounded main-looper steps, until the screen shows expected (steps of 50 ms; 20 s by default). */
    static String await(Activity screen, String expected) throws InterruptedException {
        return await(screen, expected, 400);
    }

    static String await(Activity screen, String expected, int steps) throws InterruptedException {
        String text = "";
        for (int i = 0; i < steps && !text.contains(expected); i++) {
            for (int task = 0; task < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(50);
            text = AppRunner.screenText(screen);
        }
        return text;
    }
}
