/*
 * Callback receiving the AddressDetails2 chosen when a value is selected.
 */
package com.raltevo.android.vhbuildertools.clicklisteners;

import com.raltevo.android.vhbuildertools.address5.AddressDetails2;

public interface CountryListener {
    void onValueSelected(AddressDetails2 addressDetails);
}
