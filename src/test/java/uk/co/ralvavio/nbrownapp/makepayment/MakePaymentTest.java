package uk.co.ralvavio.nbrownapp.makepayment;

import static org.junit.Assert.assertTrue;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import com.raltevo.android.vhbuildertools.makepayment.ChooseAmountFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.NativeMakeAPaymentActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;
import uk.co.ralvavio.nbrownapp.ui.LoadingView;

/**
 * Make a payment: the activity, started by its intent with Olivia Bennett signed in, shows her
 * credit account's balance (stubs/server-data/credit/accounts.json) on the ChooseAmount step;
 * OtherAmount refuses more than the balance and an empty amount, and takes one within range (the
 * exact balance too), and the payment method step it leads to finishes loading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class MakePaymentTest {
    @Test
    public void chooseAmountShowsTheBalanceAndThreeOptions() throws Exception {
        Activity screen = openSignedIn();
        String text = AppRunner.screenText(screen);
        // Balance 79.50; minimum 5% of it, at least 5.00.
        assertTrue(text, screen instanceof NativeMakeAPaymentActivity && text.contains("Minimum payment")
                && text.contains("5.00") && text.contains("Current balance") && text.contains("79.50") && text.contains("Other amount"));
    }

    @Test
    public void otherAmountRefusesOutOfRangeAndEmptyAndTakesAValidAmount() throws Exception {
        Activity screen = openSignedIn();
        // The other-amount row of ChooseAmount.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.native_make_payment_fragment_container).getChildFragmentManager().getFragments()) {
            if (f instanceof ChooseAmountFragment) ((ChooseAmountFragment) f).binding.footerLayout.performClick();
        }
        settle(() -> screen.findViewById(R.id.et_other_amount) != null);
        EditText amount = screen.findViewById(R.id.et_other_amount);
        String tooMuch = screen.getString(R.string.more_than_max_payment_desc);
        amount.setText("100.00");
        settle(() -> AppRunner.screenText(screen).contains(tooMuch));
        Button next = button(screen.getWindow().getDecorView(), screen.getString(R.string.continue_to_payment));
        assertTrue(AppRunner.screenText(screen), AppRunner.screenText(screen).contains(tooMuch) && !next.isEnabled());
        amount.setText("");
        settle(() -> !AppRunner.screenText(screen).contains(tooMuch));
        assertTrue(AppRunner.screenText(screen), !next.isEnabled());
        // The exact balance is taken; exactly the minimum shows the minimum warning.
        amount.setText("79.50");
        settle(next::isEnabled);
        assertTrue(AppRunner.screenText(screen), next.isEnabled() && !AppRunner.screenText(screen).contains(tooMuch));
        String minimum = screen.getString(R.string.minimum_payment_warning_text);
        amount.setText("5");
        settle(() -> AppRunner.screenText(screen).contains(minimum));
        assertTrue(AppRunner.screenText(screen), AppRunner.screenText(screen).contains(minimum) && next.isEnabled());
        amount.setText("20.00");
        settle(next::isEnabled);
        assertTrue(AppRunner.screenText(screen), next.isEnabled());
        next.performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue_make_a_payment).performClick();
        String route = Navigation.findNavController(screen, R.id.native_make_payment_fragment_container).getCurrentDestination().getRoute();
        assertTrue(route, route.startsWith("make_a_payment_payment_method"));
        // Its loads all succeed: once it shows her billing address, its loading indicator clears.
        LoadingView loading = AppRunner.find(screen.getWindow().getDecorView(), LoadingView.class);
        settle(() -> AppRunner.screenText(screen).contains("12 Mill Lane"));
        settle(() -> !loading.isShown());
        assertTrue(AppRunner.screenText(screen), AppRunner.screenText(screen).contains("12 Mill Lane") && !loading.isShown());
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText()) && view.isShown()) return (Button) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The app started, Olivia Bennett signed in, then the activity started by its intent, her balance loaded. */
    private static Activity openSignedIn() throws Exception {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(new Intent().putExtra("bypass_onboarding", true), 60);
        AppRunner.signIn(main, "olivia.bennett@example.com", "Garden-Path-42");
        Activity screen = runner.open(new Intent(main, NativeMakeAPaymentActivity.class), 30);
        settle(() -> AppRunner.screenText(screen).contains("79.50"));
        return screen;
    }
}
