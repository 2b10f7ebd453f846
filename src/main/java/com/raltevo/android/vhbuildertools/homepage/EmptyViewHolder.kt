package com.raltevo.android.vhbuildertools.homepage

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.binding.DummyHomePageItemBinding

/**
 * ViewHolder for a dummy home-page item; binding does nothing.
 */
class EmptyViewHolder(
    binding: DummyHomePageItemBinding,
) : RecyclerView.ViewHolder(binding.rootLayout),
    HomeItemBinder {
    /**
     * Dummy items have no content, so there is nothing to bind.
     */
    override fun bind(item: HomeScreenItem) {
        // No-op
    }
}
