package com.raltevo.android.vhbuildertools.refinements

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.RefinementOptionsBinding
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse

/**
 * Holds the option and see-all callbacks for one refinement section; optionsBySection defaults to
 * null, so callers may omit it.
 */
class FilterSectionViewHolder(
    itemView: View,
    private val onOptionClickListener: (FilterOptionAndGroup) -> Unit,
    val onSeeAllClickListener: (SearchServiceResponse.Facet) -> Unit,
    private val optionsBySection: HashMap<String, List<String>>? = null,
    private val showSeeAll: Boolean,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Binds once per holder, so views are looked up at creation rather than on every bind.
     */
    val binding: RefinementOptionsBinding = RefinementOptionsBinding.bind(itemView)

    companion object
}
