/*
 * Implements z by holding one non-null object: get returns it, l returns its runtime class, j
 * returns 1 and k does nothing.
 */
package com.raltevo.android.vhbuildertools.imageload;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.ec.z;
import com.raltevo.android.vhbuildertools.yc.l;

public class DirectResource implements z {
    /**
     * Set once in the constructor; l reports this object's concrete class, not a declared type.
     */
    public final Object data;

    public DirectResource(@NonNull Object data) {
        l.c(data, "Argument must not be null");
        this.data = data;
    }

    @Override // com.raltevo.android.vhbuildertools.ec.z
    public final Object get() {
        return this.data;
    }

    @Override // com.raltevo.android.vhbuildertools.ec.z
    public final int j() {
        return 1;
    }

    @Override // com.raltevo.android.vhbuildertools.ec.z
    public final void k() {
    }

    @Override // com.raltevo.android.vhbuildertools.ec.z
    public final Class l() {
        return this.data.getClass();
    }
}
