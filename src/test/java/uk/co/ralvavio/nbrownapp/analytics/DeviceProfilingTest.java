package uk.co.ralvavio.nbrownapp.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.raltevo.android.vhbuildertools.cart.CartService;
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode;
import com.tortazo.threatmetrix.rl.TMXProfiling;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.PaymentEndpoints;
import uk.co.ralvavio.nbrownapp.checkout.CheckoutPaymentTest;
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Device profiling at payment: the card chain profiles the session id that the cart's session details send, then goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class DeviceProfilingTest {
    @Test
    public void aCardPaymentProfilesTheSessionItSendsAndGoesOn() throws Exception {
        CheckoutActivity screen = CheckoutPaymentTest.placeCardOrder("4111 1111 1111 1111");
        // Past profiling, the chain reaches the payment, which the stand-in declines (unpaid).
        String declined = ErrorCode.TRANSACTION_CARD_OR_ACCOUNT_ISSUE.getMessage();
        for (int i = 0; i < 200 && !AppRunner.screenText(screen).contains(declined); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(AppRunner.screenText(screen), AppRunner.screenText(screen).contains(declined));
        // The session the stand-in holds for the cart (cart id and time) is the one profiled, with the brand prefix.
        String cartId = CartService.getInstance().getCartId();
        String session = PaymentEndpoints.session(cartId);
        assertTrue(session, session.startsWith(cartId + ":"));
        assertEquals(List.of("EXAMPLESHOP_DM" + session), TMXProfiling.getInstance().sessionIds());
    }
}
