/*
 * Spinner listener that maps the selected row to a CountryCode and updates the address view
 * model's country ISO and postcode label in the ManualAddressDialog.
 */
package com.raltevo.android.vhbuildertools.clicklisteners;

import android.view.View;
import android.widget.AdapterView;

import com.raltevo.android.vhbuildertools.region.CountryCode;
import com.raltevo.android.vhbuildertools.resources3.StringResources;

public final class CountrySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ManualAddressDialog fragment;

    public CountrySpinnerListener(ManualAddressDialog manualAddressDialog) {
        this.fragment = manualAddressDialog;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // Row order must match CountryCode declaration order; a position past the last constant
        // throws ArrayIndexOutOfBoundsException.
        CountryCode country = CountryCode.values()[position];
        if (country == CountryCode.IRISH) {
            this.fragment.getViewModel().inputField.country.setValue(country.getCountryIso());
            this.fragment.getViewModel().titleField.postcode.setValue(this.fragment.getString(StringResources.address_eircode));
        } else {
            this.fragment.getViewModel().inputField.country.setValue(CountryCode.UK.getCountryIso());
            this.fragment.getViewModel().titleField.postcode.setValue(this.fragment.getString(StringResources.address_postcode));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
