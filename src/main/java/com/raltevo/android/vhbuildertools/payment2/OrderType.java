/*
 * Enum with three constants, DS, STA and NONDS, and no further state.
 */
package com.raltevo.android.vhbuildertools.payment2;

public enum OrderType {
    DS,
    STA,
    NONDS
}
