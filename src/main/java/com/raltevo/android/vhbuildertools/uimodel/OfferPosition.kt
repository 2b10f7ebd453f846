/*
 * Enumerates offer positions, each paired with a matching string value.
 */
package com.raltevo.android.vhbuildertools.uimodel

enum class OfferPosition(val value: String) {
    OFFER_POSITION("OFFER_POSITION"),
    ;

    companion object
}
