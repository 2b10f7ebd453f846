/*
 * Holds the single-image binding that the adapter creates for view type 6, with its root as the
 * item view.
 */
package com.raltevo.android.vhbuildertools.carousel2

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.InfluencerSingleImageBinding

class ImageViewHolder(
    val binding: InfluencerSingleImageBinding,
) : RecyclerView.ViewHolder(binding.root)
