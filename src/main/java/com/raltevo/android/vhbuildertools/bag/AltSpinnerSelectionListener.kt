/*
 * Forwards a spinner pick of an alternative size option to the view holder's onSizeChange
 * callback, passing the bag item and the chosen option string.
 */
package com.raltevo.android.vhbuildertools.bag

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

class AltSpinnerSelectionListener(
    val selectedIndex : Ref.IntRef,
    val viewHolder : ProductViewHolder,
    val item: LegacyBagPageObject,
    val altBrandOptionsList : List<String>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, j: Long) {
        // Positions equal to selectedIndex are ignored, so re-reporting the current choice raises
        // no size change; any other position must index altBrandOptionsList or get throws.
        if (position != selectedIndex.element) {
            this.viewHolder.onSizeChange.invoke(this.item, this.altBrandOptionsList.get(position))
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }
}
