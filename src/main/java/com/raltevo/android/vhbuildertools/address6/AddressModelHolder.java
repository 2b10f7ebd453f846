package com.raltevo.android.vhbuildertools.address6;

import com.raltevo.android.vhbuildertools.interactors.AddressInteractor;

/**
 * Holds the fragment it was created with; it adds no methods of its own.
 */
public final class AddressModelHolder implements AddressInteractor {
    public final AddressChangeFragment provider;

    public AddressModelHolder(AddressChangeFragment provider) {
        this.provider = provider;
    }
}
