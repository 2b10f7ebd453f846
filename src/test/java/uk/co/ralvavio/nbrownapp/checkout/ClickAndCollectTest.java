package uk.co.ralvavio.nbrownapp.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.raltevo.android.vhbuildertools.cart.CartService;
import com.raltevo.android.vhbuildertools.checkout.CheckoutDeliveryFragment;
import com.raltevo.android.vhbuildertools.checkout.CreditPaymentFragment;
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode;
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
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/**
 * Click and collect: at the delivery step Olivia Bennett picks collection, searches M1 2AB and the
 * stand-in's parcel shops near it are listed nearest first; she picks the Deansgate shop and
 * continues: the cart is collected from it and the payment step's summary shows the shop. She pays
 * by a new card; the stand-in answers unpaid and the app shows its declined message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ClickAndCollectTest {
    @Test
    public void aShopFoundByPostcodeIsSetOnTheCart() throws Exception {
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        AppRunner.signIn(main, "olivia.bennett@example.com", "Garden-Path-42");
        List<Object> added = new ArrayList<>();
        ResultCallback done = new ResultCallback() {
            @Override public void onError(int code, String message) { added.add(code); }
            @Override public void onSuccess(Object result) { added.add(result); }
        };
        CartService.getInstance().addToBag(new BagObject("AB10201", 1, "AB1020101", 45f, null, null, null), done, (FragmentActivity) main);
        settle(() -> added.size() == 1);
        CartService.getInstance().addToBag(new BagObject("CD30201", 1, "CD3020101", 32f, null, null, null), done, (FragmentActivity) main);
        settle(() -> added.size() == 2);
        ShadowChoreographer.setPaused(true);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, new Intent(main, CheckoutActivity.class)).setup().get();
        run(() -> delivery(checkout) != null && ((RecyclerView) checkout.findViewById(R.id.rv_delivery_options)).getChildCount() == 3);

        checkout.findViewById(R.id.layout_click_and_collect).performClick();
        delivery(checkout).binding.filterSection.bottomSection.inputField.setText("M1 2AB");
        checkout.findViewById(R.id.btn_cc_postcode_search).performClick();
        RecyclerView shops = delivery(checkout).binding.filterSection.list;
        run(() -> shops.getChildCount() == 4);
        String listed = AppRunner.viewText(shops);
        // Within reach and offering the service, nearest first; the Leeds shops are too far.
        assertTrue(listed, listed.indexOf("Piccadilly News") < listed.indexOf("Deansgate Convenience Store")
                && listed.indexOf("Deansgate Convenience Store") < listed.indexOf("Stockport Market Newsagent") && !listed.contains("Leeds"));
        View deansgate = null;
        for (int i = 0; i < shops.getChildCount(); i++) {
            if (AppRunner.viewText(shops.getChildAt(i)).contains("Deansgate")) deansgate = shops.getChildAt(i);
        }
        assertNotNull(listed, deansgate);
        deansgate.performClick();

        checkout.findViewById(R.id.continue_to_payment_button).performClick();
        String cartId = CartService.getInstance().getCartId();
        run(() -> checkout.getFragmentHost() instanceof CreditPaymentFragment && payment(checkout).contains("Deansgate Convenience Store"));
        assertEquals("PS1002", CartEndpoints.collectionPoint(cartId));
        assertTrue(payment(checkout), payment(checkout).contains("Deansgate Convenience Store, 210 Deansgate, Manchester, M3 3NW"));

        // A new card and place order: the stand-in answers unpaid and the app shows its declined message.
        CheckoutPaymentTest.placeOrder(checkout, "4111 1111 1111 1111");
        String declined = ErrorCode.TRANSACTION_CARD_OR_ACCOUNT_ISSUE.getMessage();
        run(() -> AppRunner.viewText(checkout.getWindow().getDecorView()).contains(declined));
        assertTrue(AppRunner.viewText(checkout.getWindow().getDecorView()), AppRunner.viewText(checkout.getWindow().getDecorView()).contains(declined));
        assertEquals("[AB102, CD302]", CartEndpoints.productNos(cartId).toString());
        assertEquals("PS1002", CartEndpoints.collectionPoint(cartId));
    }

    /** Lets the app run up to 20 s until condition holds, the clock moving a frame at a time. */
    private static void run(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(50);
        }
    }

    private static CheckoutDeliveryFragment delivery(CheckoutActivity checkout) {
        Fragment host = checkout.getFragmentHost();
        return host instanceof CheckoutDeliveryFragment ? (CheckoutDeliveryFragment) host : null;
    }

    private static String payment(CheckoutActivity checkout) {
        Fragment host = checkout.getFragmentHost();
        return host instanceof CreditPaymentFragment && host.getView() != null ? AppRunner.viewText(host.getView()) : "";
    }
}
