package uk.co.ralvavio.nbrownapp.reviews;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.raltevo.android.vhbuildertools.allreviews.AllReviewsFragment;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import com.raltevo.android.vhbuildertools.productdetail.PhotoAdapter2;
import com.raltevo.android.vhbuildertools.reviews.SortOptionsAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.account.feature.sizeguides.SizeGuidesActivity;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery.ImageGalleryActivity;
import uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews.AllReviewsNavArgs;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Reviews and size guides, reached from the main screen as the app's own code goes there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ReviewsAndSizeGuidesTest {

    private static void settle() throws InterruptedException {
        for (int round = 0; round < 40; round++) {
            for (int task = 0; task < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(50);
        }
    }

    /** The review titles the all-reviews list shows, in order. */
    private static List<String> titles(AllReviewsFragment screen) {
        List<String> titles = new ArrayList<>();
        for (String line : AppRunner.viewText(screen.binding.rvReviewDetails).split("\n")) {
            if (line.startsWith("\"")) titles.add(line.replace("\"", ""));
        }
        return titles;
    }

    /** The first review's photo list that shows a photo. */
    private static RecyclerView photoList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof PhotoAdapter2 && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = photoList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static AllReviewsFragment openAllReviews(Activity main, String sku) throws InterruptedException {
        ((BaseActivity) main).nbNavigator.popAndNavigate(
                NavRoutesKt.routeWithArgument(NavigationRoute.ALL_REVIEWS_READ, new AllReviewsNavArgs(sku, null)), false);
        settle();
        return (AllReviewsFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.main_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void allReviewsListsTheServersReviewsFiltersByRatingAndSorts() throws Exception {
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        AllReviewsFragment reviews = openAllReviews(main, "AB101");
        // Newest first, as the sort list starts.
        assertEquals(List.of("Came up small", "Okay for the price", "Perfect summer dress", "Nice but long", "Wore it to a wedding"), titles(reviews));
        // A review's photo opens the gallery on that photo.
        RecyclerView photos = photoList(reviews.binding.rvReviewDetails);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        photos.getChildAt(0).performClick();
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        String photo = ((PhotoAdapter2) photos.getAdapter()).getCurrentList().get(0).getContent().getNormalUrl();
        assertTrue(photo, photo.endsWith(".jpg"));
        assertArrayEquals(new String[] {photo}, gallery.getStringArrayExtra("extra_image_urls"));
        assertEquals(0, gallery.getIntExtra("extra_load_position", -1));
        // The footer's five-star filter.
        reviews.binding.footer.starRatings.five.container.performClick();
        settle();
        assertEquals(List.of("Perfect summer dress", "Wore it to a wedding"), titles(reviews));
        reviews.binding.footer.starRatings.five.container.performClick();
        // Sort: "Most recent" off, "Rating low to high" on.
        SortOptionsAdapter sort = reviews.bottomSheetReviewSortAdapter;
        sort.getOnOptionClicked().invoke(sort.getOptions().get(0));
        sort.getOnOptionClicked().invoke(sort.getRatingLowToHighOption());
        settle();
        assertEquals("Came up small", titles(reviews).get(0));
        assertEquals(5, titles(reviews).size());
        // A second product.
        assertEquals(List.of("Bobbled quickly", "Warm and soft", "Good everyday jumper"), titles(openAllReviews(main, "CD301")));
    }

    /** Taps the Compose node showing text (or its nearest clickable parent). */
    private static void tap(SemanticsNode node, String text) {
        List<?> shown = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (shown != null && shown.toString().equals("[" + text + "]")) {
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    return;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) tap(child, text);
    }

    @Test
    public void accountSizeGuidesListTheServersGuidesAndOpenOne() throws Exception {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(new Intent().putExtra("bypass_onboarding", true), 60);
        Activity guides = runner.open(new Intent(main, SizeGuidesActivity.class), 20);
        String list = AppRunner.screenText(guides);
        assertTrue(list, list.startsWith("Women\nMen\nDresses\nWomen's dresses\n"));
        android.view.ViewGroup compose = (android.view.ViewGroup) ((android.view.ViewGroup) guides.findViewById(android.R.id.content)).getChildAt(0);
        tap(((ViewRootForTest) compose.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), "Women's dresses");
        settle();
        String guide = AppRunner.screenText(guides);
        assertTrue(guide, guide.contains("Dress sizes\nUK size\nBust\nWaist\nHips\n10\n86\n70\n96\n12\n91\n"));
    }
}
