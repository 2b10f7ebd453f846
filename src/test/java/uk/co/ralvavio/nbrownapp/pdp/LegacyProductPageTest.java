package uk.co.ralvavio.nbrownapp.pdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import android.widget.TextView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import com.raltevo.android.vhbuildertools.productdetail.ProductDetailsFragment;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.RemoteConfigEndpoints;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/**
 * The legacy product page (productdetail/ProductDetailsFragment), opened for AB101 with
 * feature_compose_pdp off (the app's defaults have it on): it shows the product's name, price and colour
 * and its product details link opens the details sheet;
 * add to bag with no size asks for one, and choosing 12 puts that option into the bag. Writing a
 * review sends a signed-out user to sign in (request code 2000); the floating add to bag adds it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class LegacyProductPageTest {
    @After
    public void composePageBack() {
        RemoteConfigEndpoints.reset();
    }

    // One test: the published flag reaches the app only in a class's first test (later tests keep the defaults).
    @Test
    public void legacyPageAddsTheChosenSizeToTheBagAndAsksForSignInToWriteAReview() throws Exception {
        RemoteConfigEndpoints.set("firebase", "feature_compose_pdp", "false");
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ((BaseActivity) screen).nbNavigator.openPdp("AB101", false, Collections.emptyList());
        AppRunner.settle(() -> AppRunner.screenText(screen).contains("£39.00"));
        String route = Navigation.findNavController(screen, R.id.main_fragment_container).getCurrentDestination().getRoute();
        assertEquals(NavRoutesKt.routePattern(NavigationRoute.PDP), route);
        String page = AppRunner.screenText(screen);
        assertTrue(page, page.contains("FLORAL WRAP DRESS") && page.contains("£39.00") && page.contains("Blue"));

        assertTrue(screen.findViewById(R.id.btn_add_to_bag).performClick());
        AppRunner.settle(() -> size(ShadowDialog.getLatestDialog(), "12") != null);
        assertTrue(size(ShadowDialog.getLatestDialog(), "12").performClick());
        AppRunner.settle(() -> ProductPageTest.entry("AB101") != null);
        ApiCartEntry added = ProductPageTest.entry("AB101");
        assertNotNull(added);
        assertEquals("02", added.getProductOptionNo());

        ProductDetailsFragment legacy = (ProductDetailsFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.main_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment();
        View details = legacy.getBinding().getProductDetailsLink();
        assertTrue(details.getVisibility() == View.VISIBLE && details.performClick());
        AppRunner.settle(() -> AppRunner.viewText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("A wrap dress in a soft floral print."));
        assertTrue(AppRunner.viewText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("A wrap dress in a soft floral print."));
        assertTrue(legacy.getBinding().getWriteReviewButton().performClick());
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2000, login.getIntExtra("EXTRA_REQUEST_CODE", -1));
        // The floating add to bag (footer mode) adds the chosen size again.
        assertTrue(legacy.getBinding().getFloatingAddToBagButton().performClick());
        AppRunner.settle(() -> Integer.valueOf(2).equals(ProductPageTest.entry("AB101").getQuantity()));
        assertEquals(Integer.valueOf(2), ProductPageTest.entry("AB101").getQuantity());
    }

    /** The size sheet's row for the size, or null. */
    static View size(Dialog sheet, String size) {
        RecyclerView list = sheet == null ? null : AppRunner.find(sheet.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && size.contentEquals(title.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
