/*
 * Forwards a spinner pick of a colour option to the view holder's onColourChange callback with the
 * bag item and the chosen option string.
 */
package com.raltevo.android.vhbuildertools.bag

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

class SpinnerSelectionListener(val selectedIndex: Ref.IntRef, val viewHolder : ProductViewHolder, val item : LegacyBagPageObject, val optionValues: List<String>) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, j: Long) {
        // Positions equal to selectedIndex are ignored; any other position must index optionValues
        // or get throws.
        if (position != selectedIndex.element) {
            this.viewHolder.onColourChange.invoke(item, this.optionValues.get(position))
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }
}
