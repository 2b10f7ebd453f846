/*
 * Wraps an OfferPosition so it can be used as a Tag.
 */
package com.raltevo.android.vhbuildertools.uimodel

public data class StateUiModel(val state: OfferPosition) : Tag {
    override fun toString(): String {
        return "State(state=$state)"
    }
}
