package com.raltevo.android.vhbuildertools.manualaddress;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModel;

import uk.co.ralvavio.nbrownapp.utils.Address;

/**
 * Exposes the manual address form state, which starts with every address part empty and no errors.
 */
public final class ManualAddressViewModel extends ViewModel {
    public final MutableStateFlow state;

    public ManualAddressViewModel() {
        Address address = new Address("", "", "", "", "", "", "", "", "", "");
        // The 2 and null follow the default-argument convention, so the second constructor value
        // takes its default instead of the false passed here.
        this.state = StateFlowKt.MutableStateFlow(new ManualAddressUiState(address, false, 2, null));
    }
}
