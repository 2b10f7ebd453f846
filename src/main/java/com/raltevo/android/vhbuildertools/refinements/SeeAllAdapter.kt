/*
 * Shows the options of one facet as checkboxes for the See All sheet, fed through an
 * AsyncListDiffer whose listener calls onUpdateComplete after each list is applied. Taps report
 * the current groupName together with the tapped option.
 */
package com.raltevo.android.vhbuildertools.refinements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse
import com.google.android.material.checkbox.MaterialCheckBox

class SeeAllAdapter(
    private val onOptionClickListener: (String, SearchServiceResponse.RefineOption) -> Unit,
    val onUpdateComplete: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var groupName: String = ""
    /**
     * Diffs with OptionDiffCallback off the main thread. Its currentList is what the item count
     * and binding read.
     */
    val differ = AsyncListDiffer(this, OptionDiffCallback())

    init {
        // any type other than RefinementFilterAdapter.TYPE_LIST routes the update to this adapter
        differ.addListListener(UpdateCallback(this, 1))
    }

    /** Shows the options of one facet group; taps on them are reported under its name. */
    fun setOptionGroup(optionGroup: SearchServiceResponse.Facet) {
        // Set before submitting, so rows bound from the new list report under the new name.
        groupName = optionGroup.name
        differ.submitList(optionGroup.values)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val option = differ.currentList[position]
        (viewHolder as CheckBoxViewHolder).bind(option)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val checkBox = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_refine_checkbox_bottom_sheet_see_all, parent, false) as MaterialCheckBox
        // The lambda reads groupName at tap time, not when the holder is created, so existing rows
        // also report the latest group name.
        return CheckBoxViewHolder(checkBox) { option -> onOptionClickListener.invoke(groupName, option) }
    }
}
