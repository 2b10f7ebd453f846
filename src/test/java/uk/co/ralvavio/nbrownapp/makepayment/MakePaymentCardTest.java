package uk.co.ralvavio.nbrownapp.makepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.screenText;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import com.raltevo.android.vhbuildertools.binding.OrderSummaryBinding;
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode;
import com.raltevo.android.vhbuildertools.makepayment.ChooseAmountFragment;
import com.raltevo.android.vhbuildertools.paymentmethod.PaymentMethodFragment;
import java.math.BigDecimal;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.CreditEndpoints;
import stubs.server.PaymentEndpoints;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.NativeMakeAPaymentActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/**
 * Make a payment's PaymentMethod step, Olivia Bennett signed in: 20.00 by a new card runs checkout's
 * card chain; unpaid, the declined message shows and the balance stands; set to paid, the success
 * screen shows the payment and card, and the stand-in's balance (79.50) is 20.00 less.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class MakePaymentCardTest {
    @After
    public void unpaid() {
        PaymentEndpoints.setPaid(false);
    }

    @Test
    public void newCardIsDeclinedThenPaidReachesTheSuccessScreen() throws Exception {
        Activity screen = payTwentyByNewCard();
        String declined = ErrorCode.TRANSACTION_CARD_OR_ACCOUNT_ISSUE.getMessage();
        settle(() -> screenText(screen).contains(declined));
        assertTrue(screenText(screen), screenText(screen).contains(declined) && route(screen).startsWith("make_a_payment_payment_method"));
        assertEquals(0, new BigDecimal("79.50").compareTo(CreditEndpoints.balance("J1234567")));

        PaymentEndpoints.setPaid(true);
        paymentMethod(screen).binding.actionSection.footerSection.primaryButton.performClick();
        settle(() -> route(screen).startsWith("make_a_payment_confirmation") && screenText(screen).contains("1111"));
        String text = screenText(screen);
        assertTrue(route(screen) + "\n" + text, route(screen).startsWith("make_a_payment_confirmation")
                && text.contains(screen.getString(R.string.your_payment_of, "£20")) && text.contains("1111"));
        assertEquals(0, new BigDecimal("59.50").compareTo(CreditEndpoints.balance("J1234567")));
    }

    /** The activity started by its intent, signed in; other amount 20.00, paid by a new Visa card. */
    private static Activity payTwentyByNewCard() throws Exception {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(new Intent().putExtra("bypass_onboarding", true), 60);
        AppRunner.signIn(main, "olivia.bennett@example.com", "Garden-Path-42");
        Activity screen = runner.open(new Intent(main, NativeMakeAPaymentActivity.class), 30);
        settle(() -> screenText(screen).contains("79.50"));
        for (Fragment f : steps(screen)) {
            if (f instanceof ChooseAmountFragment) ((ChooseAmountFragment) f).binding.footerLayout.performClick();
        }
        settle(() -> screen.findViewById(R.id.et_other_amount) != null);
        ((EditText) screen.findViewById(R.id.et_other_amount)).setText("20.00");
        settle(() -> next(screen) != null && next(screen).isEnabled());
        next(screen).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue_make_a_payment).performClick();
        // Loaded: no saved card, so the form takes a new one.
        settle(() -> paymentMethod(screen) != null && Boolean.FALSE.equals(paymentMethod(screen).getViewModel().cardViewState.isUseSavedCardDetails().getValue()));
        PaymentMethodFragment pay = paymentMethod(screen);
        OrderSummaryBinding card = pay.binding.actionSection.promoSection;
        card.actionsBinding.textInput.setText("4111 1111 1111 1111");
        card.promoBinding.textInput.setText("Olivia Bennett");
        card.deliveryBinding.textInput.setText("12");
        card.paymentBinding.textInput.setText(String.valueOf(java.time.Year.now().getValue() + 2));
        card.summaryBinding.editText.setText("123");
        // Billing address: the account's.
        pay.binding.actionSection.paymentSection.secondButton.performClick();
        pay.binding.actionSection.footerSection.primaryButton.performClick();
        return screen;
    }

    private static List<Fragment> steps(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.native_make_payment_fragment_container).getChildFragmentManager().getFragments();
    }

    private static PaymentMethodFragment paymentMethod(Activity screen) {
        for (Fragment f : steps(screen)) {
            if (f instanceof PaymentMethodFragment && f.getView() != null) return (PaymentMethodFragment) f;
        }
        return null;
    }

    private static View next(Activity screen) {
        for (View v : screen.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && screen.getString(R.string.continue_to_payment).contentEquals(((Button) v).getText()) && v.isShown()) return v;
        }
        return null;
    }

    private static String route(Activity screen) {
        return Navigation.findNavController(screen, R.id.native_make_payment_fragment_container).getCurrentDestination().getRoute();
    }
}
