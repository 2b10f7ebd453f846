/*
 * Config value supplier returning the Boolean in ConsentFlagsImpl.ENABLED, reached through the
 * shared ConsentFlagsProvider instance.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.ConsentFlags;
import com.raltevo.android.vhbuildertools.measurement2.ConsentFlagsImpl;
import com.raltevo.android.vhbuildertools.measurement2.ConsentFlagsProvider;

import java.util.List;

public final class ConsentBooleanSupplier implements ConfigValueSupplier {
    @Override // com.raltevo.android.vhbuildertools.measurement3.ConfigValueSupplier
    public final Object get() {
        List flags = Config.FLAG_LIST;
        // The cast requires the provider to hold a ConsentFlagsImpl.
        ConsentFlags consentFlags = (ConsentFlags) ConsentFlagsProvider.INSTANCE.get();
        ((ConsentFlagsImpl) consentFlags).getClass();
        Boolean bool = (Boolean) ConsentFlagsImpl.ENABLED.get();
        // getClass() throws NullPointerException on a null flag, so null is never returned.
        bool.getClass();
        return bool;
    }
}
