/*
 * Holds one int constant, DEFAULT_TAG, which the static initializer sets to 0.
 */
package com.raltevo.android.vhbuildertools.bindingadapters;

import android.util.SparseArray;

public class TagKeys {
    public static final int DEFAULT_TAG;

    static {
        DEFAULT_TAG = 0;
        new SparseArray<>();
    }
}
