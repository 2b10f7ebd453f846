package uk.co.ralvavio.nbrownapp.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.find;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject;
import com.raltevo.android.vhbuildertools.productlist2.PlpAdapter;
import com.raltevo.android.vhbuildertools.productlist2.PlpClickListener;
import com.raltevo.android.vhbuildertools.productlist2.PlpStateHandler;
import com.raltevo.android.vhbuildertools.productlist2.ProductListFragment;
import com.raltevo.android.vhbuildertools.refinements.FilterOptionAndGroup;
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.WishlistEndpoints;
import uk.co.ralvavio.nbrownapp.MainApplication;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;
import uk.co.ralvavio.nbrownapp.utils.Sku5;
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository;

/** Search: a term submitted on the search tab lists the catalogue's matches; sort and filter reload that list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class SearchTest {
    @Test
    public void submittingATermListsTheMatchingProducts() throws Exception {
        Activity screen = search("dress", "Linen Shirt Dress");
        NavController navigation = Navigation.findNavController(screen, R.id.main_fragment_container);
        assertEquals(NavRoutesKt.routePattern(NavigationRoute.PLP), navigation.getCurrentDestination().getRoute());
        String text = AppRunner.screenText(screen);
        assertTrue(text, text.contains("Floral Wrap Dress"));
        assertTrue(text, text.contains("Linen Shirt Dress"));
        assertTrue(text, text.contains("39.00"));
        assertFalse(text, text.contains("Chino Trousers"));
    }

    /** Both dresses come in the first page, so once the list is laid out and scrolled no loading tile is left at its end. */
    @Test
    public void aListWithEveryProductLoadedEndsWithoutALoadingTile() throws Exception {
        Activity screen = search("dress", "Linen Shirt Dress");
        ProductListFragment list = (ProductListFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.main_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment();
        list.getBinding().itemList.scrollBy(0, 50);
        settle(2);
        PlpAdapter tiles = list.getProductsAdapter();
        assertFalse(tiles.getItems().contains(tiles.getLoadingItem()));
    }

    @Test
    public void sortingAndFilteringReloadTheListAndClearingRestoresIt() throws Exception {
        Activity screen = search("dress", "Linen Shirt Dress");
        ProductListFragment list = (ProductListFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.main_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment();
        // Sort sheet row "Price: High to Low", as the sort adapter reports it.
        for (CatalogueSearchResponseObject.SortOptionObject sort : list.getRefineAdapterHolder().getSortOptions()) {
            if (sort.getName().equals("Price: High to Low")) new PlpStateHandler(list, 6).invoke(sort);
        }
        String text = awaitOrder(screen, "Linen Shirt Dress", "Floral Wrap Dress");
        assertTrue(text, text.indexOf("Linen Shirt Dress") < text.indexOf("Floral Wrap Dress"));
        // Refine sheet: colour "White" (1 of the 2 dresses in the catalogue).
        CatalogueSearchResponseObject result = (CatalogueSearchResponseObject) list.getViewModel().getResultsLiveData().getValue();
        for (SearchServiceResponse.Facet facet : result.getRefineOption()) {
            for (SearchServiceResponse.RefineOption option : facet.getValues()) {
                if (option.getName().equals("White")) {
                    assertEquals(1, option.getCount());
                    new PlpStateHandler(list, 0).invoke(new FilterOptionAndGroup(facet.getName(), option));
                }
            }
        }
        for (int i = 0; i < 40 && AppRunner.screenText(screen).contains("Floral Wrap Dress"); i++) settle(1);
        text = AppRunner.screenText(screen);
        assertTrue(text, text.contains("Linen Shirt Dress"));
        assertFalse(text, text.contains("Floral Wrap Dress"));
        // "Clear all" restores the search's own list in relevance order.
        new PlpClickListener(list, 3).onClick(list.getView());
        text = awaitOrder(screen, "Floral Wrap Dress", "Linen Shirt Dress");
        assertTrue(text, text.indexOf("Floral Wrap Dress") < text.indexOf("Linen Shirt Dress"));
    }

    @Test
    public void typingShowsTheCatalogueSuggestionsAndABlankTermIsNotSearched() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        SearchView field = type(screen, "wrap dr");
        String text = await(screen, "Floral Wrap Dress");
        assertTrue(text, text.contains("Floral Wrap Dress"));
        assertFalse(text, text.contains("Linen Shirt Dress"));
        field.setQuery("  ", true);
        settle(2);
        NavController navigation = Navigation.findNavController(screen, R.id.main_fragment_container);
        assertEquals(NavRoutesKt.routePattern(NavigationRoute.SEARCH), navigation.getCurrentDestination().getRoute());
    }

    @Test
    public void aTermWithAnAmpersandIsSuggestedAndSearchedWhole() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        // "dress & linen" fits only the linen dress; cut at the '&', "dress" would fit both dresses.
        SearchView field = type(screen, "dress & linen");
        String text = await(screen, "Linen Shirt Dress");
        assertTrue(text, text.contains("Linen Shirt Dress"));
        assertFalse(text, text.contains("Floral Wrap Dress"));
        // Submitted, the list shows the linen dress's tile (its price) and not the wrap dress.
        field.setQuery("dress & linen", true);
        text = await(screen, "45.00");
        assertTrue(text, text.contains("45.00"));
        assertFalse(text, text.contains("Floral Wrap Dress"));
    }

    @Test
    public void theHeartOnATileSavesTheProduct() throws Exception {
        Activity screen = search("jumper", "Cotton Crew Jumper");
        screen.findViewById(R.id.btn_wishlist_toggle).performClick();
        WishlistRepository wishlist = ((MainApplication) screen.getApplication()).getWishlistRepo().get();
        for (int i = 0; i < 40 && !wishlist.containsItem(new Sku5("CD301")); i++) settle(1);
        assertEquals(List.of("CD301"), WishlistEndpoints.productNos(wishlist.getWishlistState().getValue().getId()));
    }

    /** A second tap on the heart removes the saved product and tracks the wishlist's value (the jumper's 35.00). */
    @Test
    public void theHeartOnASavedTileRemovesTheProductAndTracksTheWishlist() throws Exception {
        Activity screen = search("jumper", "Cotton Crew Jumper");
        WishlistRepository wishlist = ((MainApplication) screen.getApplication()).getWishlistRepo().get();
        screen.findViewById(R.id.btn_wishlist_toggle).performClick();
        for (int i = 0; i < 40 && !wishlist.containsItem(new Sku5("CD301")); i++) settle(1);
        int tracked = wishlistEvents().size();
        screen.findViewById(R.id.btn_wishlist_toggle).performClick();
        for (int i = 0; i < 40 && (wishlist.containsItem(new Sku5("CD301")) || wishlistEvents().size() == tracked); i++) settle(1);
        assertEquals(List.of(), WishlistEndpoints.productNos(wishlist.getWishlistState().getValue().getId()));
        List<String> events = wishlistEvents();
        assertEquals(events.toString(), tracked + 1, events.size());
        assertTrue(events.toString(), events.get(tracked).contains("value=35"));
    }

    private static List<String> wishlistEvents() {
        List<String> found = new ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getInstance(null).getLoggedEvents()) {
            if (event.name.equals("add_to_wishlist")) found.add(event.toString());
        }
        return found;
    }

    /** Starts the app, submits the term on the search tab and waits for the list to show expected. */
    private static Activity search(String term, String expected) throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        BottomNavigationView tabs = screen.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.navigation_search);
        settle(2);
        NavController navigation = Navigation.findNavController(screen, R.id.main_fragment_container);
        assertEquals(NavRoutesKt.routePattern(NavigationRoute.SEARCH), navigation.getCurrentDestination().getRoute());
        find(screen.getWindow().getDecorView(), SearchView.class).setQuery(term, true);
        await(screen, expected);
        return screen;
    }

    /** Types the term, unsubmitted, into the search tab's field and lets the typing pause pass. */
    private static SearchView type(Activity screen, String term) throws InterruptedException {
        ((BottomNavigationView) screen.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_search);
        settle(2);
        SearchView field = find(screen.getWindow().getDecorView(), SearchView.class);
        field.setQuery(term, false);
        // The screen asks for suggestions once typing pauses (its debounce, on the main looper's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return field;
    }

    private static String awaitOrder(Activity screen, String first, String second) throws InterruptedException {
        String text = AppRunner.screenText(screen);
        for (int i = 0; i < 40 && !(text.contains(first) && text.indexOf(first) < text.indexOf(second)); i++) {
            settle(1);
            text = AppRunner.screenText(screen);
        }
        return text;
    }

    private static String await(Activity screen, String expected) throws InterruptedException {
        String text = "";
        for (int i = 0; i < 40 && !text.contains(expected); i++) {
            settle(1);
            text = AppRunner.screenText(screen);
        }
        return text;
    }
}
