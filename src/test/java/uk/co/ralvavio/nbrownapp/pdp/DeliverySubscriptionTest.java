package uk.co.ralvavio.nbrownapp.pdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static uk.co.ralvavio.nbrownapp.pdp.ProductPageTest.entry;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import androidx.navigation.Navigation;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/**
 * The delivery subscription product (remote config delivery_subscription_sku5, UD001 in the
 * stand-in catalogue) opens the unlimited delivery page, not the product page; its buy button
 * waits for the terms box and then puts the subscription in the bag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class DeliverySubscriptionTest {
    @Test
    public void theSubscriptionOpensItsPageAndGoesInTheBag() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ((BaseActivity) screen).nbNavigator.openPdp("UD001", false, Collections.emptyList());
        AppRunner.settle(() -> AppRunner.screenText(screen).contains("Unlimited delivery benefits"));
        String route = Navigation.findNavController(screen, R.id.main_fragment_container).getCurrentDestination().getRoute();
        assertEquals(NavRoutesKt.routePattern(NavigationRoute.UNLIMITED_DELIVERY), route);
        assertTrue(AppRunner.screenText(screen), AppRunner.screenText(screen).contains("Unlimited delivery\nUnlimited delivery subtitle"));

        View page = screen.getWindow().getDecorView();
        ArrayList<View> buttons = new ArrayList<>();
        page.findViewsWithText(buttons, "Add unlimited delivery", View.FIND_VIEWS_WITH_TEXT);
        View buy = buttons.stream().filter(v -> v instanceof Button).findFirst().get();
        assertFalse(buy.isEnabled());
        find(page, CheckBox.class).performClick();
        assertTrue(buy.isEnabled());
        buy.performClick();
        AppRunner.settle(() -> entry("UD001") != null);
        assertNotNull(entry("UD001"));
        assertEquals(Integer.valueOf(1), entry("UD001").getQuantity());
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
