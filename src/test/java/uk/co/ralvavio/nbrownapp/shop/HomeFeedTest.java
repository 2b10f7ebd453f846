package uk.co.ralvavio.nbrownapp.shop;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Home tab: the stand-in CMS's home items, each type drawn by its view holder; a carousel product opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class HomeFeedTest {
    @Test
    public void homeFeedShowsEachCmsItemTypeAndACarouselProductOpens() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        RecyclerView feed = screen.findViewById(R.id.home_fragment_recycler);
        StringBuilder seen = new StringBuilder(ShopTest.await(screen, "Shop new season"));
        // The user scrolls down the whole feed; the search-service carousel ("Trending in women") is last.
        for (int i = 0; i < 40 && !seen.toString().contains("Linen Shirt Dress"); i++) {
            feed.scrollBy(0, 150);
            seen.append(ShopTest.await(screen, "Linen Shirt Dress", 10));
        }
        String text = seen.toString();
        assertTrue(text, text.contains("Shop new season"));                                  // singleBanner
        assertTrue(text, text.contains("Shop by category") && text.contains("Women"));      // imageCarousel
        assertTrue(text, text.contains("New in") && text.contains("Stretch Skinny Jeans")); // skuCarousel
        assertTrue(text, text.contains("Watch the weekend edit"));                          // videoBanner
        assertTrue(text, text.contains("Styled by") && text.contains("Anna") && text.contains("Smart casual")); // influencerCarousel
        assertTrue(text, text.contains("Trending in women") && text.contains("Linen Shirt Dress"));           // bloomreachCarousel
        ShopTest.click(screen, "Linen Shirt Dress");
        text = ShopTest.await(screen, "White");
        String route = Navigation.findNavController(screen, R.id.main_fragment_container).getCurrentDestination().getRoute();
        assertTrue(route, route.equals(NavRoutesKt.routePattern(NavigationRoute.PDP)) || route.equals(NavRoutesKt.routePattern(NavigationRoute.PDP_COMPOSE)));
        assertTrue(text, text.contains("Linen Shirt Dress") && text.contains("£45.00"));
    }
}
