/*
 * The constructor checks that the given MapDelegate is non-null, with "delegate" as the failure
 * message; the class itself keeps no fields.
 */
package com.raltevo.android.vhbuildertools.maps;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.client.Preconditions;
import com.raltevo.android.vhbuildertools.internal.MapDelegate;

public class DelegateHolder {
    public DelegateHolder(@NonNull MapDelegate mapDelegate) {
        Preconditions.checkNotNull(mapDelegate, "delegate");
    }
}
