/*
 * Keeps the manual-address form in a MutableStateFlow of ManualAddressUiState, starting from an
 * Address whose ten parts are all empty strings. onManualAddressFieldChange replaces the whole
 * state with a new Address that differs in at most one part, and getAddress reads the latest value
 * back.
 */
package com.raltevo.android.vhbuildertools.manualaddress;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModel;

import uk.co.ralvavio.nbrownapp.utils.Address;

public final class ManualAddressViewModel extends ViewModel {
    public final MutableStateFlow<ManualAddressUiState> state;

    public ManualAddressViewModel() {
        Address address = new Address("", "", "", "", "", "", "", "", "", "");
        // userHasSubmitted starts false (its default), so the blank form shows no errors.
        this.state = StateFlowKt.MutableStateFlow(new ManualAddressUiState(address, false));
    }

    /** Puts the typed text into the one address part the field stands for. */
    public final void onManualAddressFieldChange(AddressField field, String value) {
        ManualAddressUiState current = state.getValue();
        Address address = current.getAddress();
        String flatNumber = address.getFlatNumber();
        String houseNumber = address.getHouseNumber();
        String houseName = address.getHouseName();
        String addressLine1 = address.getAddressLine1();
        String addressLine2 = address.getAddressLine2();
        String town = address.getTown();
        String postcode = address.getPostcode();
        // Without this guard, a null field would make the enum switch throw NullPointerException.
        // Instead every part keeps its old value, and a state with the same parts is still set.
        if (field != null) {
            switch (field) {
                case HOUSE_NUMBER: houseNumber = value; break;
                case HOUSE_NAME: houseName = value; break;
                case FLAT_NUMBER: flatNumber = value; break;
                case ADDRESS_LINE_1: addressLine1 = value; break;
                case ADDRESS_LINE_2: addressLine2 = value; break;
                case TOWN: town = value; break;
                case POSTCODE: postcode = value; break;
            }
        }
        // addressLine3, county and isoCountryCode have no AddressField, so they are always copied
        // from the old Address, and userHasSubmitted is carried over. For example, TOWN with "abc"
        // changes only town.
        state.setValue(new ManualAddressUiState(new Address(flatNumber, houseNumber, houseName, addressLine1, addressLine2,
                address.getAddressLine3(), town, address.getCounty(), postcode, address.getIsoCountryCode()), current.getUserHasSubmitted()));
    }

    /** The address as typed so far. */
    public final Address getAddress() {
        return state.getValue().getAddress();
    }
}
