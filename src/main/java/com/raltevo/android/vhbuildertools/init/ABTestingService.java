/*
 * Declares an empty interface with no methods or constants.
 */
package com.raltevo.android.vhbuildertools.init;

public interface ABTestingService {
}
