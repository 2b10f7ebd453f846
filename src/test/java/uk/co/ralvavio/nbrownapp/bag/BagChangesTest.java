package uk.co.ralvavio.nbrownapp.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.ralvavio.nbrownapp.bag.BagTest.find;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltevo.android.vhbuildertools.bag.BagFragment;
import com.raltevo.android.vhbuildertools.cart.CartService;
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode;
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback;
import com.raltevo.android.vhbuildertools.model3.BagObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StubServer;
import stubs.server.WishlistEndpoints;
import uk.co.ralvavio.nbrownapp.MainApplication;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.database.BagItem;
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository;
import uk.co.ralvavio.nbrownapp.database.RalvaVioDatabase;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;
import uk.co.ralvavio.nbrownapp.utils.Sku5;
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository;

/**
 * The bag beyond BagTest: its Room copy and cart over a restart, a size and colour change through
 * the item's edit sheet with the cart's stock check, and save for later into the wishlist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class BagChangesTest {
    @Test
    public void bagSurvivesARestart() throws Exception {
        restart(null);
        Activity screen = launch();
        add(screen, "AB10201", 45f, 1);
        add(screen, "CD30201", 32f, 1);
        openBag(screen, "£80.99");
        assertEquals("[AB10201, CD30201]", localBag());

        screen = restart(screen);
        // The new process opens the database file again and finds the rows.
        assertEquals("[AB10201, CD30201]", localBag());
        openBag(screen, "£80.99");
        String text = AppRunner.screenText(screen);
        assertTrue(text, text.contains("Linen Shirt Dress") && text.contains("Chino Trousers"));
        assertEquals("[AB10201, CD30201]", localBag());
    }

    @Test
    public void sizeAndColourChangesFollowTheCartsStock() throws Exception {
        restart(null);
        Activity screen = launch();
        // Three of the Floral Wrap Dress in Blue 10 (five in stock): 117.00, delivery free.
        add(screen, "AB10101", 39f, 3);
        openBag(screen, "£117.00");

        // Size 12 has two left: the cart's stock check flags the line and the bag warns.
        edit(screen, "Floral Wrap Dress", R.string.change_size, "12");
        String warning = screen.getString(R.string.out_of_stock_warning);
        String line = screen.getString(R.string.bag_colour_size, "Blue", "12");
        String was = screen.getString(R.string.bag_colour_size, "Blue", "10");
        settle(() -> AppRunner.screenText(screen).contains(line) && !AppRunner.screenText(screen).contains(was) && AppRunner.screenText(screen).contains(warning));
        View row = row(bagList(screen), "Floral Wrap Dress");
        assertTrue(AppRunner.screenText(screen), AppRunner.viewText(row).contains(line) && row.findViewById(R.id.tv_out_of_stock).isShown());
        assertTrue(AppRunner.screenText(screen), AppRunner.screenText(screen).contains("£117.00"));

        // Red keeps the size, with four in stock: the warning goes, the one line still totals 117.00.
        edit(screen, "Floral Wrap Dress", R.string.change_colour, "Red");
        String red = screen.getString(R.string.bag_colour_size, "Red", "12");
        settle(() -> AppRunner.screenText(screen).contains(red) && !AppRunner.screenText(screen).contains(line) && !AppRunner.screenText(screen).contains(warning));
        String text = AppRunner.screenText(screen);
        assertTrue(text, text.contains(red) && !text.contains(warning) && !text.contains(line) && text.contains("£117.00"));
        assertTrue(text, !row(bagList(screen), "Floral Wrap Dress").findViewById(R.id.tv_out_of_stock).isShown());
    }

    @Test
    public void sizeChangeWithTheServerGoneShowsTheConnectionMessage() throws Exception {
        restart(null);
        Activity screen = launch();
        add(screen, "AB10101", 39f, 1);
        openBag(screen, "£42.99");

        // Nothing listens any more: the size change fails to connect and the bag says so.
        StubServer.stop();
        edit(screen, "Floral Wrap Dress", R.string.change_size, "12");
        String failed = ErrorCode.NETWORK_ERROR.getMessage();
        settle(() -> AppRunner.screenText(screen).contains(failed));
        assertTrue(AppRunner.screenText(screen), AppRunner.screenText(screen).contains(failed));
    }

    @Test
    public void savedForLaterLeavesTheBagForTheWishlist() throws Exception {
        restart(null);
        Activity screen = launch();
        add(screen, "AB10201", 45f, 1);
        add(screen, "CD30201", 32f, 1);
        openBag(screen, "£80.99");

        // The edit sheet's save for later: the trousers leave the cart (45.00 plus 3.99 delivery) ...
        edit(screen, "Chino Trousers", R.string.swipe_save, null);
        WishlistRepository wishlist = ((MainApplication) screen.getApplication()).getWishlistRepo().get();
        settle(() -> AppRunner.screenText(screen).contains("£48.99") && wishlist.containsItem(new Sku5("CD302")));
        String text = AppRunner.screenText(screen);
        assertTrue(text, text.contains("£48.99") && text.contains("Linen Shirt Dress") && !text.contains("Chino Trousers"));
        // ... into the wishlist service, and the wishlist tab lists them (opened after a restart).
        assertEquals(List.of("CD302"), WishlistEndpoints.productNos(wishlist.getWishlistState().getValue().getId()));
        Activity again = restart(screen);
        ((BottomNavigationView) again.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_wishlist);
        settle(() -> AppRunner.screenText(again).contains("Chino Trousers"));
        text = AppRunner.screenText(again);
        assertTrue(text, text.contains("Chino Trousers") && !text.contains("Linen Shirt Dress"));
    }

    /** Opens the product's edit sheet (its more button) and picks the option, then the choice if any. */
    private static void edit(Activity screen, String product, int option, String choice) throws Exception {
        row(bagList(screen), product).findViewById(R.id.imgv_more_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup options = sheet.findViewById(R.id.rv_edit_item_drawer_bottom_sheet);
        settle(() -> options.getChildCount() > 0);
        row(options, screen.getString(option)).performClick();
        if (choice == null) return;
        ViewGroup choices = sheet.findViewById(R.id.rv_view_item_edit_options);
        settle(() -> AppRunner.viewText(choices).contains(choice));
        row(choices, choice).performClick();
    }

    private static ViewGroup bagList(Activity screen) {
        return find(((FragmentActivity) screen).getSupportFragmentManager()).getBinding().recyclerView;
    }

    private static Activity launch() throws Exception {
        return new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
    }

    /** Ends screen and drops what lives only in the process (cart in memory, open Room database), then relaunches. */
    private static Activity restart(Activity screen) throws Exception {
        if (screen != null) {
            Instrumentation host = InstrumentationRegistry.getInstrumentation();
            screen.finish();
            host.callActivityOnPause(screen);
            host.callActivityOnStop(screen);
            host.callActivityOnDestroy(screen);
        }
        CartService cart = CartService.getInstance();
        cart.setCart(null);
        cart.getBagObjectsLiveData().setValue(null);
        cart.setCheckoutCart(null);
        cart.setLastFetchTime(0);
        cart.setLastLoadTime(0);
        cart.setLastSyncTime(0);
        cart.setLastLoginState(null);
        cart.setMergeRequired(false);
        RalvaVioDatabase open = RalvaVioDatabase.Singleton.INSTANCE.getDatabaseInstance();
        if (open != null) open.close();
        RalvaVioDatabase.Singleton.INSTANCE.setDatabaseInstance(null);
        return screen == null ? null : launch();
    }

    /** Adds quantity of the product option as the product page's add to bag does. */
    private static void add(Activity screen, String sku7, float price, int quantity) throws Exception {
        List<Object> added = new ArrayList<>();
        ResultCallback done = new ResultCallback() {
            @Override public void onError(int code, String message) { added.add("error " + code + " " + message); }
            @Override public void onSuccess(Object result) { added.add(result); }
        };
        for (int i = 1; i <= quantity; i++) {
            CartService.getInstance().addToBag(new BagObject(sku7, 1, sku7 + "01", price, null, null, null), done, (FragmentActivity) screen);
            int count = i;
            settle(() -> added.size() == count);
        }
        assertTrue(added.toString(), !added.toString().contains("error"));
    }

    private static void openBag(Activity screen, String total) throws Exception {
        ((BottomNavigationView) screen.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_bag);
        settle(() -> AppRunner.screenText(screen).contains(total));
        assertTrue(AppRunner.screenText(screen), AppRunner.screenText(screen).contains(total));
    }

    /** The bag's rows in Room. */
    private static String localBag() {
        List<String> skus = new ArrayList<>();
        for (BagItem item : LocalBagRepository.Companion.getAndSanitiseBagItems()) skus.add(item.getSku7());
        return skus.toString();
    }

    /** The list's row showing text. */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.viewText(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + AppRunner.viewText(list));
    }
}
