/*
 * Names the two layout directions, left-to-right and right-to-left.
 */
package com.raltevo.android.vhbuildertools.graphics;

public enum LayoutDirection {
    Ltr,
    Rtl
}
