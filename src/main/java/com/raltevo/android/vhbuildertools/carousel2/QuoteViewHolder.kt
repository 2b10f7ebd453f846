/*
 * Holds the quote binding for view type 2, with binding.rootLayout as the item view.
 */
package com.raltevo.android.vhbuildertools.carousel2

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.InfluencerQuoteBinding

class QuoteViewHolder(
    val binding: InfluencerQuoteBinding,
) : RecyclerView.ViewHolder(binding.rootLayout)
