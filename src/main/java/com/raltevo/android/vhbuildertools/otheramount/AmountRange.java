/*
 * Enumerates five cases placing an amount against a lower and upper bound.
 */
package com.raltevo.android.vhbuildertools.otheramount;

public enum AmountRange {
    LESS_THAN_MIN,
    MIN,
    BETWEEN_MIN_AND_MAX,
    MAX,
    MORE_THAN_MAX
}
