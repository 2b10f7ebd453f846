/*
 * Singleton w that returns the given z unchanged at any size and adds nothing to the
 * MessageDigest.
 */
package com.raltevo.android.vhbuildertools.imageload;

import android.content.Context;

import com.raltevo.android.vhbuildertools.bc.w;
import com.raltevo.android.vhbuildertools.ec.z;

import java.security.MessageDigest;

public final class IdentityTransformation implements w {
    public static final IdentityTransformation instance = new IdentityTransformation();

    @Override // com.raltevo.android.vhbuildertools.bc.w
    public final void a(MessageDigest messageDigest) {
    }

    @Override // com.raltevo.android.vhbuildertools.bc.w
    public final z b(Context context, z zVar, int i, int i2) {
        return zVar;
    }

    /**
     * Private, so instance is the only object of this class.
     */
    private IdentityTransformation() {
    }
}
