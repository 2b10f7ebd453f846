package uk.co.ralvavio.nbrownapp.pdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.click;
import static uk.co.ralvavio.nbrownapp.pdp.ProductPageTest.settle;
import static uk.co.ralvavio.nbrownapp.pdp.ProductPageTest.text;

import android.app.Activity;
import android.content.Intent;
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.WishlistEndpoints;
import uk.co.ralvavio.nbrownapp.MainApplication;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;
import uk.co.ralvavio.nbrownapp.utils.Sku5;
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository;

/**
 * Product page: "Add to saved items" saves the product in the user's wishlist on the stand-in
 * wishlist service and a second tap removes it; the share icon starts a chooser over a plain-text
 * ACTION_SEND with the product's web page (a JVM of its own, as the other product page tests).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ProductWishlistShareTest {
    @Test
    public void theProductIsSavedRemovedAndShared() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ((BaseActivity) screen).nbNavigator.openPdp("AB101", false, Collections.emptyList());
        settle(() -> text(screen).contains("Floral Wrap Dress"));
        WishlistRepository wishlist = ((MainApplication) screen.getApplication()).getWishlistRepo().get();

        assertTrue(click(screen, "Add to saved items"));
        settle(() -> wishlist.containsItem(new Sku5("AB101")));
        String id = wishlist.getWishlistState().getValue().getId();
        assertEquals(List.of("AB101"), WishlistEndpoints.productNos(id));

        assertTrue(click(screen, "Add to saved items"));
        settle(() -> !wishlist.containsItem(new Sku5("AB101")));
        assertEquals(List.of(), WishlistEndpoints.productNos(id));

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        assertTrue(click(screen, "Share description"));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(ConfigRepository.getInstance().baseUrl() + "/shop/AB101/product/details/show.action",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(ConfigRepository.getInstance().baseUrl().startsWith("http"));
    }
}
