/*
 * Tells the facet list differ how to compare facets. Two facets count as the same item only when
 * they are equal as a whole, and their contents count as unchanged when name and type match.
 */
package com.raltevo.android.vhbuildertools.refinements

import androidx.recyclerview.widget.DiffUtil
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse

/**
 * Diffing for the RefinementFilterAdapter
 */
class FacetDiffCallback : DiffUtil.ItemCallback<SearchServiceResponse.Facet>() {
    override fun areItemsTheSame(oldItem: SearchServiceResponse.Facet, newItem: SearchServiceResponse.Facet): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: SearchServiceResponse.Facet, newItem: SearchServiceResponse.Facet): Boolean {
        return oldItem.name == newItem.name && oldItem.type == newItem.type
    }
}
