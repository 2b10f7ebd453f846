/*
 * Contract subtype whose constant points every implementation at the shared StateDefaults
 * singleton.
 */
package com.raltevo.android.vhbuildertools.model5;

import com.raltevo.android.vhbuildertools.contracts.Contract;

public interface StateContract extends Contract {
    public static final StateDefaults defaults = StateDefaults.instance;
}
