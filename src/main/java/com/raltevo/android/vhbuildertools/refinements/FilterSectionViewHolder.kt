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

    /**
     * Shows the facet name and its options; See All shows only where the holder was built with
     * showSeeAll, and hands the facet to onSeeAllClickListener.
     */
    fun bind(category: SearchServiceResponse.Facet) {
        binding.categoryTitle.text = category.name
        binding.optionsList.adapter =
            OptionAdapter(category.values, onOptionClickListener, optionsBySection, category, showSeeAll)
        binding.seeAllButton.visibility = if (showSeeAll) View.VISIBLE else View.GONE
        binding.seeAllButton.setOnClickListener { onSeeAllClickListener(category) }
    }

    companion object
}
