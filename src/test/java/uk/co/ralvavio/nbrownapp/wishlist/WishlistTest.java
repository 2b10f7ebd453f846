package uk.co.ralvavio.nbrownapp.wishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry;
import com.raltevo.android.vhbuildertools.basket.CheckoutCart;
import com.raltevo.android.vhbuildertools.cart.CartService;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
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

/** Wishlist tab: two saved items are listed; one is removed, the other moved to the bag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class WishlistTest {
    @Test
    public void savedItemsAreListedRemovedAndMovedToTheBag() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        // Saved as the product page saves them: the wishlist repository's add.
        WishlistRepository wishlist = ((MainApplication) screen.getApplication()).getWishlistRepo().get();
        for (String product : new String[] {"AB101", "AB201"}) {
            wishlist.addItem(new Sku5(product), 0, false, null);
            for (int i = 0; i < 100 && !wishlist.containsItem(new Sku5(product)); i++) Thread.sleep(100);
        }
        String id = wishlist.getWishlistState().getValue().getId();
        assertEquals(List.of("AB101", "AB201"), WishlistEndpoints.productNos(id));

        ((BottomNavigationView) screen.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_wishlist);
        String text = run(screen, 6);
        assertTrue(text, text.contains("Floral Wrap Dress") && text.contains("£39.00") && text.contains("Blue / 10"));
        assertTrue(text, text.contains("Stretch Skinny Jeans") && text.contains("Black / 10"));

        // Remove the second item (its delete button).
        click(screen, "Delete product", 1);
        text = run(screen, 4);
        assertFalse(text, text.contains("Stretch Skinny Jeans"));
        assertTrue(text, text.contains("Floral Wrap Dress"));
        assertEquals(List.of("AB101"), WishlistEndpoints.productNos(id));

        // Move the other to the bag: it lands in the cart and leaves the wishlist.
        click(screen, "MOVE TO BAG", 0);
        text = run(screen, 6);
        assertTrue(text, text.contains("Moved to bag") && !text.contains("Floral Wrap Dress"));
        // Dismissed, the message is gone: the screen shows it once, not once more for each time it was redrawn.
        dismiss(screen, "Moved to bag");
        text = run(screen, 2);
        assertFalse(text, text.contains("Moved to bag"));
        assertEquals(List.of(), WishlistEndpoints.productNos(id));
        List<String> inCart = new ArrayList<>();
        for (ApiCartEntry entry : ((CheckoutCart) CartService.getInstance().getCartLiveData().getValue()).getCartEntries()) {
            inCart.add(entry.getProductNo());
        }
        assertEquals(List.of("AB101"), inCart);
    }

    /** Lets the app run for seconds (a bounded number of main-looper tasks at a time); the screen's text. */
    private static String run(Activity screen, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            for (int task = 0; task < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(50);
        }
        return AppRunner.screenText(screen);
    }

    /** Taps the index-th Compose element showing label (text or description), as a finger would. */
    private static void click(Activity screen, String label, int index) {
        List<SemanticsNode> found = new ArrayList<>();
        find(screen.getWindow().getDecorView(), label, found);
        SemanticsNode node = found.get(index);
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
        ((Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
    }

    /** Dismisses the snackbar showing label, as a swipe would. */
    private static void dismiss(Activity screen, String label) {
        List<SemanticsNode> found = new ArrayList<>();
        find(screen.getWindow().getDecorView(), label, found);
        SemanticsNode node = found.get(0);
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getDismiss())) node = node.getParent();
        ((Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getDismiss()).getAction()).invoke();
    }

    private static void find(View view, String label, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) find(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), label, out);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), label, out);
        }
    }

    private static void find(SemanticsNode node, String label, List<SemanticsNode> out) {
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        List<?> description = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if ((text != null && text.toString().contains(label)) || (description != null && description.contains(label))) out.add(node);
        for (SemanticsNode child : node.getChildren()) find(child, label, out);
    }
}
