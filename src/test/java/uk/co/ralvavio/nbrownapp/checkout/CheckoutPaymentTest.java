package uk.co.ralvavio.nbrownapp.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.screenText;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.raltevo.android.vhbuildertools.binding.OrderSummaryBinding;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import com.raltevo.android.vhbuildertools.cart.CartService;
import com.raltevo.android.vhbuildertools.checkout.CreditPaymentFragment;
import com.raltevo.android.vhbuildertools.checkoutconfirmation.CheckoutConfirmationAdapter;
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode;
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback;
import com.raltevo.android.vhbuildertools.model3.BagObject;
import java.util.ArrayList;
import java.util.List;
import net.openid.appauth.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import stubs.server.CartEndpoints;
import stubs.server.PaymentEndpoints;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/**
 * Checkout's payment step, Olivia Bennett signed in with two items in her bag, reached as the
 * delivery step's continue reaches it (navigateInDirection(CHECKOUT_PAYMENT)): a short card number
 * is refused in the form; a valid card runs the card chain against the payment stand-ins, which
 * answer unpaid, and the app shows its declined message. Set to paid, the order placed through the
 * delivery step's continue reaches the confirmation, whose rows show the delivery address, the
 * delivery speed, the total and the email, and the bag is empty. Sam Okafor pays with his saved card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class CheckoutPaymentTest {
    @After
    public void unpaid() {
        PaymentEndpoints.setPaid(false);
    }

    @Test
    public void shortCardNumberIsRefusedAndTheUnpaidPaymentIsDeclined() throws Exception {
        CheckoutActivity screen = openPayment(false);
        placeOrder(screen, "4111 1111 1111");
        String tooShort = screen.getString(R.string.payment_error_card_number_too_short);
        settle(() -> screenText(screen).contains(tooShort));
        assertTrue(screenText(screen), screenText(screen).contains(tooShort));
        placeOrder(screen, "4111 1111 1111 1111");
        String declined = ErrorCode.TRANSACTION_CARD_OR_ACCOUNT_ISSUE.getMessage();
        // The snackbar: only due tasks run, as settle would move the clock past its display time.
        for (int i = 0; i < 200 && !holds(screen.getWindow().getDecorView(), declined); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(screenText(screen), holds(screen.getWindow().getDecorView(), declined));
        // Nothing was paid: the bag still holds both items.
        assertEquals("[AB102, CD302]", CartEndpoints.productNos(CartService.getInstance().getCartId()).toString());
    }

    @Test
    public void paidOrderReachesTheConfirmationWithAnEmptyBag() throws Exception {
        CheckoutActivity screen = openPayment(true);
        String cartId = CartService.getInstance().getCartId();
        PaymentEndpoints.setPaid(true);
        placeOrder(screen, "5555 5555 5555 4444");
        run(() -> route(screen).startsWith("checkout_order_confirmation") && CartService.getInstance().getCartId() == null);
        assertTrue(route(screen), route(screen).startsWith("checkout_order_confirmation"));
        assertTrue(PaymentEndpoints.orders().toString(), PaymentEndpoints.orders().toString().contains("items=[AB102, CD302]"));
        assertTrue(CartEndpoints.productNos(cartId).isEmpty());
        // The confirmation cleared the app's bag: no cart any more.
        assertEquals(null, CartService.getInstance().getCartId());
        // Its rows, from the delivery step's answer: the address, standard delivery and the total.
        run(() -> screenText(screen).contains("Mill Lane"));
        String rows = screenText(screen);
        assertTrue(rows, rows.contains("Mill Lane, Manchester, M1 2AB") && rows.contains("Standard Delivery") && rows.contains("£80.99"));
        // The header's email, from the customer details the payment step loaded; the order number the
        // list is handed (for the offers placement) is the placed cart's id, read before the bag was cleared.
        assertTrue(rows, rows.contains(screen.getString(R.string.email_confirmation, "olivia.bennett@example.com")));
        RecyclerView list = screen.findViewById(R.id.rv_order_confirmation);
        assertEquals(cartId, ((CheckoutConfirmationAdapter) list.getAdapter()).getOrderNumber());
    }

    @Test
    public void aSavedCardPaysTheOrder() throws Exception {
        // Sam Okafor has a saved Visa on the stand-in (payment/cards.json): the form takes it, with its code.
        CheckoutActivity screen = openPayment(false, "sam.okafor@example.com", "Blue-Harbour-7", true);
        String cartId = CartService.getInstance().getCartId();
        PaymentEndpoints.setPaid(true);
        CreditPaymentFragment pay = find(screen.getSupportFragmentManager().getFragments());
        pay.binding.footerSection.promoSection.summaryBinding.editText.setText("123");
        pay.binding.detailsSection.continueButton.performClick();
        run(() -> route(screen).startsWith("checkout_order_confirmation"));
        assertTrue(route(screen) + screenText(screen), route(screen).startsWith("checkout_order_confirmation"));
        // The stand-in holds the order, paid with the saved card.
        Object savedCard = null;
        for (java.util.Map<String, Object> order : PaymentEndpoints.orders()) if (cartId.equals(order.get("cartId"))) savedCard = order.get("savedCard");
        assertEquals(PaymentEndpoints.orders().toString(), "PCT-J7654321-01", savedCard);
    }

    static boolean holds(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (holds(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    static String route(Activity screen) {
        return Navigation.findNavController(screen, R.id.checkout_fragment_container).getCurrentDestination().getRoute();
    }

    /** Once the page has loaded: the card option, a new card (name, expiry, code), billing at the account's address, then place order. */
    static void placeOrder(CheckoutActivity screen, String number) throws InterruptedException {
        CreditPaymentFragment pay = find(screen.getSupportFragmentManager().getFragments());
        settle(() -> Boolean.TRUE.equals(pay.getViewModel().getPaymentReadyLive().getValue()));
        pay.binding.layoutCardOption.optionRow.performClick();
        OrderSummaryBinding card = pay.binding.footerSection.promoSection;
        card.actionsBinding.textInput.setText(number);
        card.promoBinding.textInput.setText("Olivia Bennett");
        card.deliveryBinding.textInput.setText("12");
        card.paymentBinding.textInput.setText(String.valueOf(java.time.Year.now().getValue() + 2));
        card.summaryBinding.editText.setText("123");
        pay.binding.footerSection.paymentSection.secondButton.performClick();
        pay.binding.detailsSection.continueButton.performClick();
    }

    static CheckoutActivity openPayment(boolean throughDelivery) throws Exception {
        return openPayment(throughDelivery, "olivia.bennett@example.com", "Garden-Path-42", false);
    }

    private static CheckoutActivity openPayment(boolean throughDelivery, String user, String password, boolean savedCard) throws Exception {
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        AppRunner.signIn(main, user, password);
        List<Object> added = new ArrayList<>();
        ResultCallback done = new ResultCallback() {
            @Override public void onError(int code, String message) { added.add(code); }
            @Override public void onSuccess(Object result) { added.add(result); }
        };
        CartService.getInstance().addToBag(new BagObject("AB10201", 1, "AB1020101", 45f, null, null, null), done, (FragmentActivity) main);
        settle(() -> added.size() == 1);
        CartService.getInstance().addToBag(new BagObject("CD30201", 1, "CD3020101", 32f, null, null, null), done, (FragmentActivity) main);
        settle(() -> added.size() == 2);
        // The delivery step animates without end: frames only run as the clock moves.
        ShadowChoreographer.setPaused(throughDelivery);
        ActivityController<CheckoutActivity> checkout = Robolectric.buildActivity(CheckoutActivity.class, new Intent(main, CheckoutActivity.class)).create();
        if (!throughDelivery) checkout.get().getNbNavigator().navigateInDirection(NavigationRoute.CHECKOUT_PAYMENT);
        CheckoutActivity screen = checkout.start().postCreate(null).resume().visible().get();
        if (throughDelivery) {
            // The account address and standard delivery restored from the cart, then continue.
            run(() -> screenText(screen).contains("Mill Lane") && screenText(screen).contains("80.99"));
            screen.findViewById(R.id.continue_to_payment_button).performClick();
            run(() -> screen.getFragmentHost() instanceof CreditPaymentFragment);
        }
        // Loaded (customer, credit and cards): the saved card fills the form, or without one the form takes a new one.
        settle(() -> find(screen.getSupportFragmentManager().getFragments()) != null
                && Boolean.TRUE.equals(find(screen.getSupportFragmentManager().getFragments()).getViewModel().getPaymentReadyLive().getValue())
                && Boolean.valueOf(savedCard).equals(find(screen.getSupportFragmentManager().getFragments()).getViewModel().cardViewState.isUseSavedCardDetails().getValue()));
        return screen;
    }

    /** Lets the app run up to 20 s until condition holds, the clock moving a frame at a time. */
    static void run(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(50);
        }
    }

    static CreditPaymentFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            CreditPaymentFragment found = f instanceof CreditPaymentFragment ? (CreditPaymentFragment) f : find(f.getChildFragmentManager().getFragments());
            if (found != null) return found;
        }
        return null;
    }

    /** For other tests: Olivia Bennett's two-item bag on the payment step, placed with a new card of this number. */
    public static CheckoutActivity placeCardOrder(String number) throws Exception {
        CheckoutActivity screen = openPayment(false);
        placeOrder(screen, number);
        return screen;
    }
}
