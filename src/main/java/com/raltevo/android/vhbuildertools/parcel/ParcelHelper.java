/*
 * Class that cannot be instantiated: it has only a private constructor.
 */
package com.raltevo.android.vhbuildertools.parcel;

public class ParcelHelper {
    private ParcelHelper() {
    }
}
