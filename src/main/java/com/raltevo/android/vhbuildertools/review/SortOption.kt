package com.raltevo.android.vhbuildertools.review

import androidx.recyclerview.widget.DiffUtil

/**
 * One row of the review sort sheet: its label and whether it is the chosen order.
 */
data class SortOption(val label: String, var selected: Boolean) {
    companion object {
        /**
         * Rows are the same row when their labels match; contents also compare the selection.
         */
        val diffCallback = object : DiffUtil.ItemCallback<SortOption>() {
            override fun areItemsTheSame(oldItem: SortOption, newItem: SortOption): Boolean = oldItem.label == newItem.label

            override fun areContentsTheSame(oldItem: SortOption, newItem: SortOption): Boolean = oldItem == newItem
        }
    }
}
