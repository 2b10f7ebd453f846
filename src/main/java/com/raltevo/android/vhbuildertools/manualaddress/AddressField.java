/*
 * Names the seven Address parts that ManualAddressViewModel.onManualAddressFieldChange can
 * replace, one constant per part.
 */
package com.raltevo.android.vhbuildertools.manualaddress;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressField {
    HOUSE_NUMBER,
    HOUSE_NAME,
    FLAT_NUMBER,
    ADDRESS_LINE_1,
    ADDRESS_LINE_2,
    TOWN,
    POSTCODE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
