/*
 * Declares an empty interface with no methods or constants.
 */
package com.raltevo.android.vhbuildertools.base2;

public interface Observable2 {
}
