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
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Search: a term typed on the search tab and submitted opens the product list of the catalogue's matches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class SearchTest {
    @Test
    public void submittingATermListsTheMatchingProducts() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        BottomNavigationView tabs = screen.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.navigation_search);
        settle(2);
        NavController navigation = Navigation.findNavController(screen, R.id.main_fragment_container);
        assertEquals(NavRoutesKt.routePattern(NavigationRoute.SEARCH), navigation.getCurrentDestination().getRoute());

        find(screen.getWindow().getDecorView(), SearchView.class).setQuery("dress", true);
        String text = "";
        for (int i = 0; i < 40 && !text.contains("Linen Shirt Dress"); i++) {
            settle(1);
            text = AppRunner.screenText(screen);
        }
        assertEquals(NavRoutesKt.routePattern(NavigationRoute.PLP), navigation.getCurrentDestination().getRoute());
        assertTrue(text, text.contains("Floral Wrap Dress"));
        assertTrue(text, text.contains("Linen Shirt Dress"));
        assertTrue(text, text.contains("39.00"));
        assertFalse(text, text.contains("Chino Trousers"));
    }

    /** Lets the app work for about the given seconds, in bounded main-looper steps. */
    private static void settle(int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            for (int task = 0; task < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(50);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
