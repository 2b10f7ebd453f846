/*
 * Abstract type declaring two byte-array accessors and one String accessor.
 */
package com.raltevo.android.vhbuildertools.cg;

public abstract class EventContext {

    public abstract byte[] a();

    public abstract byte[] b();

    public abstract String c();
}
