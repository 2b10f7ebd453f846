/*
 * Supplies the current enabled value of the audience flags as a Boolean, read from the provider's
 * shared flag instance.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurementinternal.AudienceFlags;
import com.raltevo.android.vhbuildertools.measurementinternal.AudienceFlagsImpl;
import com.raltevo.android.vhbuildertools.measurementinternal.AudienceFlagsProvider;

import java.util.List;

public final class ConfigBooleanSupplier implements ConfigValueSupplier {
    @Override
    public final Object get() {
        List list = Config.ALL_FLAGS;
        ((AudienceFlagsImpl) (AudienceFlags) AudienceFlagsProvider.INSTANCE.get()).getClass();
        Boolean bool = (Boolean) AudienceFlagsImpl.enabled.value();
        // Calling getClass throws NullPointerException if the flag holds no value, so null is
        // never returned.
        bool.getClass();
        return bool;
    }
}
