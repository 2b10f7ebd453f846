package uk.co.ralvavio.nbrownapp.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import com.raltevo.android.vhbuildertools.carousel.HomeFeedViewModel;
import com.raltevo.android.vhbuildertools.carousel.HomeFragment;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.Job;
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

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a feed tall enough to show the whole influencer carousel at once
    public void influencerCarouselInViewFiveSecondsKeepsTheFeedWithoutACrash() throws Exception {
        // On a phone an exception on any thread kills the app; here it is recorded.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
            RecyclerView feed = screen.findViewById(R.id.home_fragment_recycler);
            HomeFeedViewModel model = FragmentManager.<HomeFragment>findFragment(feed).getViewModel();
            String text = ShopTest.await(screen, "Shop new season");
            // The user scrolls until the whole "Styled by" carousel is in view, which starts its five-second timer.
            for (int i = 0; i < 40 && model.getCarouselJobs().isEmpty(); i++) {
                feed.scrollBy(0, 150);
                text = ShopTest.await(screen, "Styled by", 10);
            }
            assertTrue(text, text.contains("Styled by") && model.getCarouselJobs().size() == 1);
            Job timer = model.getCarouselJobs().values().iterator().next().getJob();
            // ... and leaves it there for more than five seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            AppRunner.settle(timer::isCompleted);
            text = ShopTest.await(screen, "Styled by");
            assertTrue(crashes.toString(), crashes.isEmpty());
            assertTrue(text, timer.isCompleted() && !timer.isCancelled() && text.contains("Styled by") && text.contains("Anna"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
