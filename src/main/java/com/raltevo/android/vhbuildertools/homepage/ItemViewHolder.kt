package com.raltevo.android.vhbuildertools.homepage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem

/**
 * ViewHolder wrapping a plain view; binding does nothing.
 */
class ItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), HomeItemBinder {
    /**
     * The wrapped view is static, so binding has nothing to do.
     */
    override fun bind(item: HomeScreenItem) {
        // no-op
    }
}
