/*
 * When invoked, passes the stored list of cart entries, which may be null, to the stored callback.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.basket.ApiCartEntry

class UnitPriceZeroCallbackLambda(
    private val callback: (ArrayList<ApiCartEntry>?) -> Unit,
    private val unitPriceZeroList: ArrayList<ApiCartEntry>?
) {

    operator fun invoke() {
        callback.invoke(unitPriceZeroList)
    }
}
