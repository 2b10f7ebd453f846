package uk.co.ralvavio.nbrownapp.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.screenText;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import com.raltevo.android.vhbuildertools.cart.CartService;
import com.raltevo.android.vhbuildertools.checkout.CreditPaymentFragment;
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.CartEndpoints;
import stubs.server.PaymentEndpoints;
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/**
 * Checkout's payment step with the credit account: Olivia Bennett chooses it, declined unpaid, then
 * paid on the account. A JVM of its own (a class), so no snackbar of another test waits in
 * Material's process-wide snackbar queue in front of the declined message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class CreditAccountPaymentTest {
    @After
    public void unpaid() {
        PaymentEndpoints.setPaid(false);
    }

    @Test
    public void theCreditAccountPaysTheOrder() throws Exception {
        // Olivia Bennett has a credit account on the stand-in (credit/accounts.json): the page offers paying with it.
        CheckoutActivity screen = CheckoutPaymentTest.openPayment(false);
        String cartId = CartService.getInstance().getCartId();
        CreditPaymentFragment pay = CheckoutPaymentTest.find(screen.getSupportFragmentManager().getFragments());
        settle(() -> Boolean.TRUE.equals(pay.getViewModel().creditViewState.isExistCreditCustomer.getValue()));
        pay.binding.layoutCredit.layoutCreditAccount.optionRow.performClick();
        settle(() -> Boolean.TRUE.equals(pay.getViewModel().isPayLaterLive().getValue()));
        // Unpaid, the stand-in declines the credit payment and the app shows its message; the bag keeps both items.
        pay.binding.detailsSection.continueButton.performClick();
        String declined = ErrorCode.TRANSACTION_CARD_OR_ACCOUNT_ISSUE.getMessage();
        CheckoutPaymentTest.run(() -> CheckoutPaymentTest.holds(screen.getWindow().getDecorView(), declined));
        assertTrue(screenText(screen), CheckoutPaymentTest.holds(screen.getWindow().getDecorView(), declined));
        assertEquals("[AB102, CD302]", CartEndpoints.productNos(cartId).toString());
        // Paid (placed again past the app's one-second duplicate guard), the order is paid on the account.
        PaymentEndpoints.setPaid(true);
        Thread.sleep(1100);
        pay.binding.detailsSection.continueButton.performClick();
        CheckoutPaymentTest.run(() -> CheckoutPaymentTest.route(screen).startsWith("checkout_order_confirmation"));
        assertTrue(CheckoutPaymentTest.route(screen) + screenText(screen), CheckoutPaymentTest.route(screen).startsWith("checkout_order_confirmation"));
        Object method = null;
        for (java.util.Map<String, Object> order : PaymentEndpoints.orders()) if (cartId.equals(order.get("cartId"))) method = order.get("paymentMethod");
        assertEquals(PaymentEndpoints.orders().toString(), "credit", method);
    }
}
