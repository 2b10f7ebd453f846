/*
 * Holds one shared ConstantsHolder in a volatile static field, created at class load.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public abstract class Holder {
    public static volatile ConstantsHolder instance = new ConstantsHolder(null);
}
