/*
 * Keeps one static, mutable SharedInstance slot, which Table's constructor fills the first time it
 * sees it null.
 */
package com.raltevo.android.vhbuildertools.flatbuffers;

public abstract class SharedHolder {
    public static SharedInstance instance;
}
