package uk.co.ralvavio.nbrownapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import uk.co.ralvavio.nbrownapp.MainApplication;
import uk.co.ralvavio.nbrownapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Main screen: with bypass_onboarding the start goes on to the main screen, whose bottom navigation reaches each tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class MainScreenTest {
    @Test
    public void bypassingOnboardingShowsTheMainScreenAndEachTabReachesItsRoute() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        assertEquals("MainActivity", screen.getClass().getSimpleName());
        String text = AppRunner.screenText(screen);
        for (String tab : new String[] {"Home", "Search", "Shop", "Wishlist", "Bag"}) {
            assertTrue(tab + " in " + text, text.contains(tab));
        }
        // Each tab reaches its route.
        BottomNavigationView tabs = screen.findViewById(R.id.nav_view);
        NavController navigation = Navigation.findNavController(screen, R.id.main_fragment_container);
        int[] items = {R.id.navigation_search, R.id.navigation_shop, R.id.navigation_wishlist, R.id.navigation_bag, R.id.navigation_home};
        NavigationRoute[] routes = {NavigationRoute.SEARCH, MainApplication.getShopType(), NavigationRoute.WISHLIST_COMPOSE, NavigationRoute.BAG, NavigationRoute.HOME};
        for (int i = 0; i < items.length; i++) {
            tabs.setSelectedItemId(items[i]);
            // A bounded number of main-looper tasks: a tab's loading animation posts frames without end.
            for (int task = 0; task < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            assertEquals(NavRoutesKt.routePattern(routes[i]), navigation.getCurrentDestination().getRoute());
        }
    }
}
