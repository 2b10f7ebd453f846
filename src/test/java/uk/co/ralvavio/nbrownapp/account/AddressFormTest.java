package uk.co.ralvavio.nbrownapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.raltevo.android.vhbuildertools.address2.AddressViewModel2;
import com.raltevo.android.vhbuildertools.address6.AddressChangeFragment;
import com.raltevo.android.vhbuildertools.binding.BottomSheetBinding;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.resources3.StringResources;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.AddressEndpoints;
import uk.co.ralvavio.nbrownapp.screens.address.AddressActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** The address form: opened from the address book's add button, refused while empty, saved when typed in; an edit saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class AddressFormTest {

    @Test
    public void theFormRefusesAnEmptyRecipientAndSavesAFilledAddress() throws Exception {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(new Intent().putExtra("bypass_onboarding", true), 60);
        AppRunner.signIn(main, "olivia.bennett@example.com", "Garden-Path-42");
        AddressActivity book = (AddressActivity) runner.open(new Intent(main, AddressActivity.class), 10);
        AppRunner.settle(() -> AppRunner.screenText(book).contains("Deansgate"));

        ((AddressChangeFragment) shown(book)).binding.button.performClick(); // the add button
        AppRunner.settle(() -> shown(book).getClass().getSimpleName().equals("AddressNewOrEditFragment"));
        assertTrue(AppRunner.screenText(book), AppRunner.screenText(book).contains(book.getString(StringResources.address_add_new)));

        book.findViewById(ResourceIds.btn_confirm).performClick();
        String refused = book.getString(StringResources.address_error_recipient);
        AppRunner.settle(() -> AppRunner.screenText(book).contains(refused));
        assertTrue(AppRunner.screenText(book), AppRunner.screenText(book).contains(refused));
        assertEquals(1, AddressEndpoints.addresses("J1234567").size());

        Fragment screen = shown(book);
        AddressViewModel2 form = new ViewModelProvider(screen).get(AddressViewModel2.class);
        BottomSheetBinding inputs = (BottomSheetBinding) androidx.databinding.DataBindingUtil.getBinding(screen.requireView());
        // The user types the recipient, the label and the postcode (whose box starts the search).
        inputs.totalCard.textInput.setText("Grace Bennett");
        inputs.priceCard.textInput.setText("Work");
        inputs.footer.shopInfoBinding.textInput.setText("SK1 3RT");
        androidx.recyclerview.widget.RecyclerView suggestions = inputs.footer.suggestionList;
        AppRunner.settle(() -> suggestions.getAdapter().getItemCount() > 2);
        suggestions.scrollToPosition(1); // the user scrolls down to the suggestions
        AppRunner.settle(() -> row(book.getWindow().getDecorView(), "Addresses") != null);
        row(book.getWindow().getDecorView(), "Addresses").performClick();
        AppRunner.settle(() -> suggestions.getAdapter().getItemCount() > 3);
        suggestions.scrollToPosition(2);
        AppRunner.settle(() -> row(book.getWindow().getDecorView(), "23 Lark Hill Road") != null);
        row(book.getWindow().getDecorView(), "23 Lark Hill Road").performClick();
        AppRunner.settle(() -> form.getConfirmedAddressDetails() != null);

        book.findViewById(ResourceIds.btn_confirm).performClick();
        AppRunner.settle(() -> saved().size() == 2);
        List<Map<String, Object>> saved = AddressEndpoints.addresses("J1234567");
        assertEquals(2, saved.size());
        assertEquals("Grace Bennett", saved.get(1).get("recipient"));
        assertEquals("Work", saved.get(1).get("addressLabel"));
        assertEquals("Lark Hill Road", ((Map<?, ?>) saved.get(1).get("addressDetails")).get("addressLine1"));
    }

    @Test
    public void anEditedLabelIsSavedForTheSameAddress() throws Exception {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(new Intent().putExtra("bypass_onboarding", true), 60);
        AppRunner.signIn(main, "olivia.bennett@example.com", "Garden-Path-42");
        AddressActivity book = (AddressActivity) runner.open(new Intent(main, AddressActivity.class), 10);
        AppRunner.settle(() -> AppRunner.screenText(book).contains("Deansgate"));

        ViewGroup rows = ((AddressChangeFragment) shown(book)).binding.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) { // the Deansgate row's edit button (the account's own address has one too)
            if (AppRunner.viewText(rows.getChildAt(i)).contains("Deansgate")) rows.getChildAt(i).findViewById(ResourceIds.btn_edit_address).performClick();
        }
        AppRunner.settle(() -> shown(book).getClass().getSimpleName().equals("AddressNewOrEditFragment"));
        BottomSheetBinding inputs = (BottomSheetBinding) androidx.databinding.DataBindingUtil.getBinding(shown(book).requireView());
        AppRunner.settle(() -> inputs.priceCard.textInput.getText().length() > 0);
        assertEquals("Work", inputs.priceCard.textInput.getText().toString());
        inputs.priceCard.textInput.setText("Office");
        book.findViewById(ResourceIds.btn_confirm).performClick();
        AppRunner.settle(() -> "Office".equals(saved().get(0).get("addressLabel")));
        Map<String, Object> edited = saved().get(0);
        assertEquals("Office", edited.get("addressLabel"));
        assertEquals("00483470039", edited.get("addressId"));
        assertEquals("Deansgate", ((Map<?, ?>) edited.get("addressDetails")).get("addressLine1"));
    }

    /** Olivia's saved addresses on the stand-in. */
    private static List<Map<String, Object>> saved() {
        try {
            return AddressEndpoints.addresses("J1234567");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Fragment shown(AddressActivity book) {
        return book.getSupportFragmentManager().findFragmentById(ResourceIds.address_fragment_container)
                .getChildFragmentManager().getFragments().get(0);
    }

    /** The clickable row that shows text (a suggestion). */
    private static View row(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v;
            }
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
