/*
 * Two constants, ASC and DESC, with ordinals 0 and 1.
 */
package com.raltevo.android.vhbuildertools.room;

public enum SortOrder {
    ASC,
    DESC
}
