package com.raltevo.android.vhbuildertools.manualaddress;

import com.raltevo.android.vhbuildertools.pz.t2;
import com.raltevo.android.vhbuildertools.pz.u2;
import androidx.lifecycle.ViewModel;

import uk.co.ralvavio.nbrownapp.utils.Address;

/**
 * Exposes the manual address form state, which starts with every address part empty and no errors.
 */
public final class ManualAddressViewModel extends ViewModel {
    public final t2 state;

    public ManualAddressViewModel() {
        Address address = new Address("", "", "", "", "", "", "", "", "", "");
        // The 2 and null follow the default-argument convention, so the second constructor value
        // takes its default instead of the false passed here.
        this.state = u2.a(new ManualAddressUiState(address, false, 2, null));
    }
}
