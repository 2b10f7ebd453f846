package com.raltevo.android.vhbuildertools.carousel2

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.InfluencerAssetBinding

// ViewHolder backed by an InfluencerAssetBinding
class BindingViewHolder(
    val binding: InfluencerAssetBinding
) : RecyclerView.ViewHolder(binding.root)
