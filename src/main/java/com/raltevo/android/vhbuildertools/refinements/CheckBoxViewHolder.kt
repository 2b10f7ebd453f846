/*
 * Shows one refine option as a checkbox labelled with its name and ticked from its selected flag,
 * and reports taps with that option.
 */
package com.raltevo.android.vhbuildertools.refinements

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse
import com.google.android.material.checkbox.MaterialCheckBox

class CheckBoxViewHolder(
    itemView: MaterialCheckBox,
    val onClickListener: (SearchServiceResponse.RefineOption) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    fun bind(option: SearchServiceResponse.RefineOption) {
        (itemView as MaterialCheckBox).text = option.name
        (itemView as MaterialCheckBox).isChecked = option.selected
        // The listener is set again on every bind, so a recycled checkbox reports the option it
        // now shows.
        itemView.setOnClickListener { onClickListener.invoke(option) }
    }
}
