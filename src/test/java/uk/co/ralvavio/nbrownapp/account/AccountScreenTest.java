package uk.co.ralvavio.nbrownapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.lifecycle.SavedStateHandle;
import com.raltevo.android.vhbuildertools.address2.AddressFormatCoroutineKt;
import com.raltevo.android.vhbuildertools.address2.AddressViewModel2;
import com.raltevo.android.vhbuildertools.address2.SaveCustomerAddressCoroutineKt;
import com.raltevo.android.vhbuildertools.address5.AddressDetails2;
import com.raltevo.android.vhbuildertools.address5.AddressDetailsAndDesc;
import com.raltevo.android.vhbuildertools.address6.AddressChangeFragment;
import com.raltevo.android.vhbuildertools.addressapi.AddressApi;
import com.raltevo.android.vhbuildertools.region.Region;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.AddressEndpoints;
import uk.co.ralvavio.nbrownapp.screens.address.AddressActivity;
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** The account screen and the address book of a signed-in user (signed in as SignInTest does). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, shadows = SignInTest.HostBrowsers.class, instrumentedPackages = "net.openid.appauth.browser")
public class AccountScreenTest {

    private static Activity signedIn() throws Exception {
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        shadowOf(main.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        assertTrue(new SignInTest().signIn(main, "olivia.bennett@example.com", "Garden-Path-42"));
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) { } // the sign-in's own steps
        return main;
    }

    @Test
    public void theAccountScreenShowsTheCustomersNameAndPages() throws Exception {
        Activity main = signedIn();
        ((MainActivity) main).openAccount(); // the toolbar's account icon
        AppRunner.settle(() -> AppRunner.screenText(main).contains("Olivia Bennett"));
        String screen = AppRunner.screenText(main);
        assertTrue(screen, screen.contains("Olivia Bennett"));
        assertTrue(screen, screen.contains("Sign out"));
        assertTrue(screen, screen.contains("Delivery & Returns") && screen.contains("Help & Contact"));
    }

    @Test
    public void anAddressIsAddedAndEditedInTheAddressBook() throws Exception {
        Activity main = signedIn();
        Activity book = new AppRunner().open(new Intent(main, AddressActivity.class), 10);
        AppRunner.settle(() -> AppRunner.screenText(book).contains("Deansgate"));
        assertTrue(AppRunner.screenText(book), AppRunner.screenText(book).contains("Mill Lane"));

        // The address form: the postcode lookup, the save of a new address, then a new recipient for it.
        AddressViewModel2 form = new AddressViewModel2(new SavedStateHandle());
        form.searchAddress(1, "SK1 3RT", "PC|SK1 3RT");
        assertEquals("23 Lark Hill Road", await(form::getLoqateFind).getItems().get(1).getText());
        AddressDetails2 details = new AddressDetails2(null, "23", null, "Lark Hill Road", null, null, "Stockport", null,
                "SK1 3RT", null, "GB", null, null, "DELIVERY", true, false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                AddressFormatCoroutineKt.formatAddressCoroutine(form, new AddressDetailsAndDesc("Olivia Bennett", "Gran's", details), c));
        List<Map<String, Object>> saved = await(() -> AddressEndpoints.addresses("J1234567").size() == 2 ? AddressEndpoints.addresses("J1234567") : null);
        Map<String, Object> added = saved.get(1);
        assertEquals("Gran's", added.get("addressLabel"));
        assertEquals("Greater Manchester", ((Map<?, ?>) added.get("addressDetails")).get("county"));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SaveCustomerAddressCoroutineKt.saveCustomerAddressCoroutine(form,
                AddressApi.INSTANCE.buildCustomerAddress((String) added.get("addressId"), "Grace Bennett", "Gran's", details, Region.UK), c));
        await(() -> "Grace Bennett".equals(AddressEndpoints.addresses("J1234567").get(1).get("recipient")) ? true : null);

        AddressChangeFragment list = (AddressChangeFragment) ((AddressActivity) book).getSupportFragmentManager()
                .findFragmentById(ResourceIds.address_fragment_container).getChildFragmentManager().getFragments().get(0);
        androidx.recyclerview.widget.RecyclerView rows = book.findViewById(ResourceIds.rv_address_list);
        Object before = rows.getAdapter();
        list.getViewModel().loadAddresses();
        AppRunner.settle(() -> rows.getAdapter() != before);
        rows.scrollToPosition(2); // the user scrolls down to "show more": two rows show until then
        AppRunner.settle(() -> book.findViewById(ResourceIds.btn_show_more) != null);
        book.findViewById(ResourceIds.btn_show_more).performClick();
        AppRunner.settle(() -> rows.getAdapter().getItemCount() == 4);
        rows.scrollToPosition(3);
        AppRunner.settle(() -> AppRunner.screenText(book).contains("Lark Hill Road"));
        assertTrue(AppRunner.screenText(book), AppRunner.screenText(book).contains("Grace Bennett"));
    }

    private interface Probe<T> {
        T get() throws Exception;
    }

    private static <T> T await(Probe<T> probe) throws Exception {
        for (int i = 0; i < 200; i++) {
            T value = probe.get();
            if (value != null) return value;
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
