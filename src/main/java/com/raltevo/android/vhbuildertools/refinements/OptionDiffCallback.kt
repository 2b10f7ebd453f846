/*
 * Tells the See All list differ how to compare options: they are the same item only when equal as
 * a whole, and their contents are unchanged when their names match.
 */
package com.raltevo.android.vhbuildertools.refinements

import androidx.recyclerview.widget.DiffUtil
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse

/**
 * Diffing for the SeeAllAdapter
 */
class OptionDiffCallback : DiffUtil.ItemCallback<SearchServiceResponse.RefineOption>() {
    override fun areItemsTheSame(oldItem: SearchServiceResponse.RefineOption, newItem: SearchServiceResponse.RefineOption): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: SearchServiceResponse.RefineOption, newItem: SearchServiceResponse.RefineOption): Boolean {
        return oldItem.name == newItem.name
    }
}
