/*
 * Holds the paragraph binding that the adapter creates for view type 7, with its root as the item
 * view.
 */
package com.raltevo.android.vhbuildertools.carousel2

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.InfluencerParagraphBinding

class TitleViewHolder(
    val binding: InfluencerParagraphBinding,
) : RecyclerView.ViewHolder(binding.root)
