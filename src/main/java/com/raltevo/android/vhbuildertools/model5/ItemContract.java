/*
 * Contract subtype whose constant points every implementation at the shared ItemDefaults
 * singleton.
 */
package com.raltevo.android.vhbuildertools.model5;

import com.raltevo.android.vhbuildertools.contracts.Contract;

public interface ItemContract extends Contract {
    public static final ItemDefaults defaults = ItemDefaults.instance;
}
