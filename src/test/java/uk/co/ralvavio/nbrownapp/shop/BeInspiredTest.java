package uk.co.ralvavio.nbrownapp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.home.beinspired.views.BeInspiredLookPictureView;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Home tab's Be Inspired page (a look's hotspot opens its product) and an influencer page from the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class BeInspiredTest {
    @Test
    public void beInspiredLookOpensItsProductAndInfluencerPageOpens() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        NavController navigation = Navigation.findNavController(screen, R.id.main_fragment_container);
        ShopTest.await(screen, "Shop new season");
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals("Be inspired", String.valueOf(tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).select();
        String text = ShopTest.await(screen, "Weekend layers");
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(text, text.contains("Complete the look") && text.contains("A wrap dress with easy denim"));
        // The look's picture carries one hotspot per product of the look once the products load.
        BeInspiredLookPictureView look = null;
        for (int i = 0; i < 100 && (look == null || look.getHotspots().size() < 2); i++) {
            ShopTest.await(screen, "-", 1);
            look = screen.findViewById(R.id.lookMainPicture);
        }
        assertEquals(2, look.getHotspots().size());
        look.getHotspots().get(0).performClick();
        text = ShopTest.await(screen, "Blue");
        assertTrue(navigation.getCurrentDestination().getRoute(), navigation.getCurrentDestination().getRoute().startsWith("pdp"));
        assertTrue(text, text.contains("Floral Wrap Dress") && text.contains("£39.00"));

        // Back on the home feed, the influencer carousel's tile opens the influencer's page.
        ((ComponentActivity) screen).getOnBackPressedDispatcher().onBackPressed();
        ShopTest.await(screen, "Shop new season");
        RecyclerView feed = screen.findViewById(R.id.home_fragment_recycler);
        for (int i = 0; i < 40 && !ShopTest.await(screen, "Anna", 4).contains("Anna"); i++) feed.scrollBy(0, 150);
        ShopTest.click(screen, "Anna");
        // The tap is tracked as a promotion click on the "Styled by" row, as the feed's other rows report theirs.
        Bundle promotion = null;
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getInstance(null).getLoggedEvents()) {
            if (event.name.equals("select_promotion")) promotion = event.params;
        }
        assertEquals("", promotion.getString("promotion_name"));
        assertEquals("Styled by", promotion.getString("creative_name"));
        text = ShopTest.await(screen, "Linen Shirt Dress");
        assertEquals(NavRoutesKt.routePattern(NavigationRoute.INFLUENCER), navigation.getCurrentDestination().getRoute());
        ((RecyclerView) screen.findViewById(R.id.rv_product_list)).scrollToPosition(0);
        text = ShopTest.await(screen, "Easy dresses and denim for slow weekends.");
        assertTrue(text, text.contains("Easy dresses and denim for slow weekends.") && text.contains("Floral Wrap Dress"));
    }
}
