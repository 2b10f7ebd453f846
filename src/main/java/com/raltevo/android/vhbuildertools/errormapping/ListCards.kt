/*
 * Returns a copy of every card value held in CardTypeRegistry as a new ArrayList through the
 * callback's success path.
 */
package com.raltevo.android.vhbuildertools.errormapping

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class ListCards(
    private val callback: ResultCallback
) {
    fun run() {
        callback.onSuccess(ArrayList(
            CardTypeRegistry.instance.cards.values
        ))
    }
}
