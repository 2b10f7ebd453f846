package uk.co.ralvavio.nbrownapp.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.raltevo.android.vhbuildertools.cart.CartService;
import com.raltevo.android.vhbuildertools.checkout.CreditPaymentFragment;
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback;
import com.raltevo.android.vhbuildertools.model3.BagObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import stubs.server.CartEndpoints;
import stubs.server.RemoteConfigEndpoints;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/**
 * Home delivery checkout: a signed-in customer's bag of two goes to checkout, which shows the
 * order total, the account address and the delivery speeds; next day is chosen, the stand-in's
 * cart holds it and the total follows; continue reaches the payment step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class CheckoutDeliveryTest {
    @Test
    public void homeDeliveryWithAChosenSpeedReachesPayment() throws Exception {
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        // Signed-in calls carry the user's token (as SignInTest's bag and wishlist sync does).
        RemoteConfigEndpoints.set("firebase", "feature_keycloak_offline_token", "true");
        Task<Void> fetched = FirebaseRemoteConfig.getInstance().fetch(0);
        settle(fetched::isComplete);
        FirebaseRemoteConfig.getInstance().activate();
        AppRunner.signIn(main, "sam.okafor@example.com", "Blue-Harbour-7");
        CartService cart = CartService.getInstance();
        List<Object> added = new ArrayList<>();
        ResultCallback done = new ResultCallback() {
            @Override public void onError(int code, String message) { added.add("error " + code); }
            @Override public void onSuccess(Object result) { added.add(result); }
        };
        cart.addToBag(new BagObject("AB10201", 1, "AB1020101", 45f, null, null, null), done, (FragmentActivity) main);
        settle(() -> added.size() == 1);
        cart.addToBag(new BagObject("CD30201", 1, "CD3020101", 32f, null, null, null), done, (FragmentActivity) main);
        settle(() -> added.size() == 2);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_bag);
        settle(() -> AppRunner.screenText(main).contains("£80.99"));

        main.findViewById(R.id.continue_to_payment_button).performClick();
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        // The main screen behind keeps animating (its window is never stopped here): frames run
        // only as the clock moves (run below), so starting checkout does not wait for an idle looper.
        ShadowChoreographer.setPaused(true);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, next).setup().get();

        // Goods 77.00 with standard delivery; the account address; standard, next day and nominated day.
        run(() -> AppRunner.screenText(checkout).contains("Queen Street") && options(checkout).getChildCount() == 3);
        String text = AppRunner.screenText(checkout);
        assertTrue(text, text.contains("80.99") && text.contains("LS1 4CD") && text.contains("5.99") && text.contains("6.99"));

        View nextDay = null;
        for (int i = 0; i < options(checkout).getChildCount(); i++) {
            if (AppRunner.viewText(options(checkout).getChildAt(i)).contains("5.99")) nextDay = options(checkout).getChildAt(i);
        }
        assertNotNull(text, nextDay);
        nextDay.performClick();
        run(() -> "EXPRESS".equals(CartEndpoints.deliverySpeed(cart.getCartId())) && AppRunner.screenText(checkout).contains("82.99"));
        assertEquals("EXPRESS", CartEndpoints.deliverySpeed(cart.getCartId()));
        assertTrue(AppRunner.screenText(checkout), AppRunner.screenText(checkout).contains("82.99"));

        checkout.findViewById(R.id.continue_to_payment_button).performClick();
        run(() -> checkout.getFragmentHost() instanceof CreditPaymentFragment);
        assertTrue(String.valueOf(checkout.getFragmentHost()), checkout.getFragmentHost() instanceof CreditPaymentFragment);
    }

    /** Lets the app run up to 20 s until condition holds, the clock moving a frame at a time. */
    private static void run(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(50);
        }
    }

    private static RecyclerView options(Activity checkout) {
        return checkout.findViewById(R.id.rv_delivery_options);
    }
}
