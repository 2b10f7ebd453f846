package uk.co.ralvavio.nbrownapp.pdp;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void addingToBagShowsRecommendationsFromTheProductsCategory() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ((BaseActivity) screen).nbNavigator.openPdp("AB102", false, Collections.emptyList());
        settle(() -> text(screen).contains("Linen Shirt Dress"));
        assertTrue(click(screen, "Select a size"));
        settle(() -> text(screen).contains("14\n"));
        assertTrue(click(screen, "14"));
        settle(() -> text(screen).contains("Select a size\n14"));
        assertTrue(click(screen, "Add to bag"));
        // Same subcategory (dresses) first, then the rest of the category (women).
        settle(() -> text(screen).contains("Stretch Skinny Jeans"));
        String sheet = text(screen);
        assertTrue(sheet, sheet.indexOf("Floral Wrap Dress") >= 0 && sheet.indexOf("Floral Wrap Dress") < sheet.indexOf("Stretch Skinny Jeans"));
        assertTrue(sheet, !sheet.contains("Cotton Crew Jumper"));
    }

    @Test
    public void addingWithNoSizeChosenAsksForASize() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        int before = bagSize();
        ((BaseActivity) screen).nbNavigator.openPdp("AB101", false, Collections.emptyList());
        settle(() -> text(screen).contains("Floral Wrap Dress"));
        assertTrue(click(screen, "Add to bag"));
        // The size row's title and, under it, the request for a size.
        settle(() -> text(screen).split("Select a size", -1).length == 3);
        assertEquals(text(screen), 3, text(screen).split("Select a size", -1).length);
        assertEquals(before, bagSize());
    }

    @Test
    public void theProductImageOpensTheGalleryWhichMovesThroughTheImages() throws Exception {
        AppRunner app = new AppRunner();
        Activity screen = app.launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ((BaseActivity) screen).nbNavigator.openPdp("AB101", false, Collections.emptyList());
        settle(() -> text(screen).contains("Floral Wrap Dress"));
        assertTrue(click(screen, "Floral Wrap Dress"));
        Activity gallery = app.follow(10);
        assertTrue(gallery.toString(), gallery instanceof ImageGalleryActivity);
        ViewPager pager = gallery.findViewById(R.id.pager_image_gallery);
        settle(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(gallery.findViewById(R.id.ib_next_button).performClick());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, shadowOf(gallery).getResultIntent().getIntExtra(ImageGalleryActivity.EXTRA_INDEX, -1));
    }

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
        RecyclerView feed = feed(screen.getWindow().getDecorView());
        settle(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 3);
        settle(() -> {
            feed.scrollBy(0, feed.getHeight()); // a swipe up the feed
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
    private static RecyclerView feed(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = feed(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static ApiCartEntry entry(String productNo) {
        List<ApiCartEntry> bag = CartService.getInstance().bagEntries();
        return bag == null ? null : bag.stream().filter(e -> productNo.equals(e.getProductNo())).findFirst().orElse(null);
    }

    private static int bagSize() {
        List<ApiCartEntry> bag = CartService.getInstance().bagEntries();
        return bag == null ? 0 : bag.size();
    }

    /** The text of every window's Compose content (the size sheet shows over the page). */
    private static String text(Activity screen) {
        StringBuilder out = new StringBuilder();
        for (ViewRootForTest root : composeRoots(screen)) out.append(AppRunner.viewText((View) root));
        return out.toString();
    }

    /** Taps the clickable that holds the given text, as a finger would. */
    private static boolean click(Activity screen, String label) {
        for (ViewRootForTest root : composeRoots(screen)) {
            for (SemanticsNode node = find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), label); node != null; node = node.getParent()) {
                AccessibilityAction<Function0<Boolean>> tap = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
                if (tap != null && tap.getAction() != null) return tap.getAction().invoke();
            }
        }
        return false;
    }

    private static SemanticsNode find(SemanticsNode node, String label) {
        List<?> lines = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (lines != null && lines.stream().anyMatch(line -> label.equals(String.valueOf(line)))) return node;
        List<String> described = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (described != null && described.contains(label)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode hit = find(child, label);
            if (hit != null) return hit;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<ViewRootForTest> composeRoots(Activity screen) {
        List<View> windows = new ArrayList<>();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            windows.addAll((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            windows.add(screen.getWindow().getDecorView());
        }
        List<ViewRootForTest> roots = new ArrayList<>();
        for (View window : windows) find(window, roots);
        return roots;
    }

    private static void find(View view, List<ViewRootForTest> out) {
        if (view instanceof ViewRootForTest) out.add((ViewRootForTest) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Runs the main looper until the condition holds or about 10 seconds pass. */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            for (int task = 0; task < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(50);
        }
    }
}
