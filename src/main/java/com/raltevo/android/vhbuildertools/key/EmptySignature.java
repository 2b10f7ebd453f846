/*
 * Supplies one shared p implementation whose a method writes nothing, so a MessageDigest passed to
 * it is left unchanged.
 */
package com.raltevo.android.vhbuildertools.key;

import com.raltevo.android.vhbuildertools.bc.p;

import java.security.MessageDigest;

public final class EmptySignature implements p {
    public static final EmptySignature INSTANCE;

    static {
        INSTANCE = new EmptySignature();
    }

    private EmptySignature() {
    }

    @Override
    public void a(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
