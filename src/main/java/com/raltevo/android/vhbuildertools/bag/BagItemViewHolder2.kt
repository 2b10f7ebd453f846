/*
 * Holds a bag item row view together with its BagItemBinding, the formatting options and the
 * analytics callback supplied by its creator; ITEM_VIEW_TYPE marks this row type as 0.
 */
package com.raltevo.android.vhbuildertools.bag

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.BagItemBinding
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.bagoptions.BagOptions

class BagItemViewHolder2(
    val view: View,
    val bagOptions: BagOptions,
    val productTextFormatter: PriceFormatter,
    val compact: Boolean,
    val taggstarAnalyticsEvent: (String?, String?, String?, Int?) -> Unit,
) :
    RecyclerView.ViewHolder(view) {

    /**
     * Bound once when the holder is created, giving typed access to the row's child views.
     */
    val views = BagItemBinding.bind(view)
    companion object {
            const val ITEM_VIEW_TYPE = 0
    }
}
