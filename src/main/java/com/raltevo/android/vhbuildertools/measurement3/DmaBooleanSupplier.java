/*
 * Config value supplier returning the Boolean in ComponentHolder.BOOLEAN_FLAG, reached through the
 * shared DmaFlagsProvider instance.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.ComponentHolder;
import com.raltevo.android.vhbuildertools.measurement2.DmaFlags;
import com.raltevo.android.vhbuildertools.measurement2.DmaFlagsProvider;

import java.util.List;

public final class DmaBooleanSupplier implements ConfigValueSupplier {
    @Override // com.raltevo.android.vhbuildertools.measurement3.ConfigValueSupplier
    public final Object get() {
        List flags = Config.FLAG_LIST;
        // The result must be a ComponentHolder, or the cast throws.
        DmaFlags dmaFlags = (DmaFlags) DmaFlagsProvider.INSTANCE.get();
        ((ComponentHolder) dmaFlags).getClass();
        Boolean bool = (Boolean) ComponentHolder.BOOLEAN_FLAG.get();
        // getClass() throws NullPointerException on a null flag, so null is never returned.
        bool.getClass();
        return bool;
    }
}
