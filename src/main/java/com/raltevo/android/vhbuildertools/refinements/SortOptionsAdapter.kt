/*
 * Shows a fixed list of sort options as rows, marks each selected option with an icon and reports
 * taps. onCreateViewHolder inflates a row and gives SortOptionViewHolder a lambda that forwards to
 * onOptionClickListener. onBindViewHolder then fills in the name and icon and sets the row's
 * click.
 */
package com.raltevo.android.vhbuildertools.refinements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject
import com.raltevo.android.vhbuildertools.resources3.LayoutIds

class SortOptionsAdapter(
    val sortOptions: List<CatalogueSearchResponseObject.SortOptionObject>,
    val onOptionClickListener: (CatalogueSearchResponseObject.SortOptionObject) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = sortOptions.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as SortOptionViewHolder).apply {
            val sortOption = sortOptions[position]

            binding.apply {
                optionName.text = sortOption.name
                // INVISIBLE rather than GONE keeps the icon's space, so a row's layout is the same
                // whether or not it is selected.
                selectedIcon.visibility = if (sortOption.selected) View.VISIBLE else View.INVISIBLE
            }
            // The listener is set again on every bind, so a recycled row reports the option now at
            // its position.
            itemView.setOnClickListener { onClickListener.invoke(sortOption) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(
            LayoutIds.item_sort_option,
            parent, false
        )
        return SortOptionViewHolder(inflater) { onOptionClickListener(it) }
    }
}
