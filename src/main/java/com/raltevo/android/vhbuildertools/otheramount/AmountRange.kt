/*
 * Orders an entered amount against the minimum and current balances.
 */
package com.raltevo.android.vhbuildertools.otheramount

enum class AmountRange {

    LESS_THAN_MIN, MIN, BETWEEN_MIN_AND_MAX, MAX, MORE_THAN_MAX

}
