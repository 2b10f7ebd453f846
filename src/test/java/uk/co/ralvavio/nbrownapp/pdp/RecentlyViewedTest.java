package uk.co.ralvavio.nbrownapp.pdp;

import static org.junit.Assert.assertEquals;
import static uk.co.ralvavio.nbrownapp.pdp.ProductPageTest.*;
import static org.junit.Assert.assertNotNull;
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
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import com.raltevo.android.vhbuildertools.cart.CartService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery.ImageGalleryActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Product page: viewed products come back in the home feed's recently viewed carousel (a JVM of its own: after one product page, a later one in the same JVM may draw nothing). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class RecentlyViewedTest {
    @Test
    public void viewedProductsShowInTheHomeFeedsRecentlyViewedCarousel() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        String[] names = {"Floral Wrap Dress", "Linen Shirt Dress", "Stretch Skinny Jeans"};
        String[] skus = {"AB101", "AB102", "AB201"};
        for (int i = 0; i < skus.length; i++) {
            String name = names[i];
            ((BaseActivity) screen).nbNavigator.openPdp(skus[i], false, Collections.emptyList());
            settle(() -> text(screen).contains(name));
        }
        // Back from each product page to the home feed.
        for (int i = skus.length - 1; i >= 0; i--) {
            String name = names[i];
            Thread.sleep(600); // the main screen drops back presses under 500 ms apart
            screen.onBackPressed();
            settle(() -> !text(screen).contains(name));
        }
        // The carousel sits below the banner and categories: scroll the feed down to it.
        RecyclerView feed = screen.findViewById(R.id.home_fragment_recycler);
        settle(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 3);
        settle(() -> {
            if (feed.canScrollVertically(1)) feed.scrollBy(0, feed.getHeight()); else feed.scrollToPosition(0); // a swipe up the feed, back to its top at its end
            return AppRunner.screenText(screen).contains("Recently viewed");
        });
        // Swipe along the carousel, noting the tiles it shows.
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < feed.getChildCount(); i++) {
            View row = feed.getChildAt(i);
            if (!AppRunner.viewText(row).startsWith("Recently viewed")) continue;
            RecyclerView tiles = feed(row);
            for (int k = 0; k < 6; k++) {
                seen.append(AppRunner.viewText(row));
                tiles.scrollBy(tiles.getWidth() / 2, 0);
            }
        }
        for (String name : names) assertTrue(seen.toString(), seen.indexOf(name) >= 0);
    }

    /** The outermost RecyclerView in view: the home feed's list, or a carousel's tiles. */
}
