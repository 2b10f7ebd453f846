/*
 * Holder for the review list header; its viewType 0 is the value ReviewAdapter.getItemViewType
 * returns for position 0.
 */
package com.raltevo.android.vhbuildertools.reviews

import com.raltevo.android.vhbuildertools.binding.ReviewFilterHeaderBinding

class SummaryViewHolder(val binding: ReviewFilterHeaderBinding) :
    ReviewAdapter.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
