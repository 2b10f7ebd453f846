/*
 * Supplies the current enabled value of the service flags as a Boolean, read from the provider's
 * shared flag instance.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurementinternal.ServiceFlags;
import com.raltevo.android.vhbuildertools.measurementinternal.ServiceFlagsImpl;
import com.raltevo.android.vhbuildertools.measurementinternal.ServiceFlagsProvider;

import java.util.List;

public final class ConfigBooleanFlagSupplier implements ConfigValueSupplier {
    @Override
    public final Object get() {
        List list = Config.ALL_FLAGS;
        ((ServiceFlagsImpl) ((ServiceFlags) ServiceFlagsProvider.INSTANCE.get())).getClass();
        Boolean bool = (Boolean) ServiceFlagsImpl.enabled.value();
        // Calling getClass throws NullPointerException if the flag holds no value, so null is
        // never returned.
        bool.getClass();
        return bool;
    }
}
