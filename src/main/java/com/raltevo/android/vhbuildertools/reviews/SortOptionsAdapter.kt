/*
 * Lists review sort choices as rows in a RecyclerView, backed by ListAdapter with
 * SortOption.diffCallback for diffing submitted lists. Each bind shows the label, uses bold text
 * and a tick for a selected option, hides the separator on the final row, and reports taps to the
 * onOptionClicked callback. The class also keeps a default options list in which "Most recent"
 * starts as the selected option.
 */
package com.raltevo.android.vhbuildertools.reviews

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.raltevo.android.vhbuildertools.binding.ReviewSortItemBinding
import com.raltevo.android.vhbuildertools.review.SortOption

class SortOptionsAdapter(
        val onOptionClicked: (SortOption) -> Unit
) : ListAdapter<SortOption, SortOptionsAdapter.SortOptionViewHolder>(SortOption.diffCallback) {

    /**
     * The two rating options are kept in their own properties so callers can refer to the same
     * instances that appear in options.
     */
    val ratingHighToLowOption = SortOption("Rating high to low",false)
    val ratingLowToHighOption = SortOption("Rating low to high",false)
    /**
     * Only "Most recent" starts selected. Since this is a var, callers can replace the whole list.
     */
    var options: List<SortOption> = listOf(
            SortOption("Most recent",true),
            SortOption("Most helpful",false),
            ratingHighToLowOption,
            ratingLowToHighOption,
            SortOption("Oldest",false),
            SortOption("Reviews with images",false)
    )

    override fun onBindViewHolder(holder: SortOptionViewHolder, position: Int) {
        // The item is read at the holder's current adapter position instead of the position
        // argument.
        val sortOption = getItem(holder.bindingAdapterPosition)

        holder.binding.sortOption.text = sortOption.label
        if (sortOption.selected) {
            // Make selected text bold
            holder.binding.sortOption.typeface =
                    Typeface.DEFAULT_BOLD

            // Show tick to indicate option is selected
            holder.binding.selectedIcon.visibility = View.VISIBLE
        } else {
            // Make unselected text normal weight
            holder.binding.sortOption.typeface =
                    Typeface.DEFAULT

            // Hide tick as option is not selected
            holder.binding.selectedIcon.visibility = View.GONE
        }

        // Hide divider in last row
        if(holder.bindingAdapterPosition == itemCount - 1) {
            // Compared with itemCount - 1, the last index, so with six options only row 5 hides
            // its separator. The other rows set it visible again because rows are recycled.
            holder.binding.vSeparator.visibility = View.GONE
        } else {
            holder.binding.vSeparator.visibility = View.VISIBLE
        }

        holder.binding.root.setOnClickListener {
            // The lambda captures the option bound at this point, so a tap reports the row's
            // current item.
            onOptionClicked(sortOption)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortOptionViewHolder {
        val binding = ReviewSortItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
        )

        return SortOptionViewHolder(binding)
    }

    inner class SortOptionViewHolder(
            val binding: ReviewSortItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
