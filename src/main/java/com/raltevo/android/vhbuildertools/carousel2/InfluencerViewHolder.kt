/*
 * Wraps an InfluencerAssetTitleBinding as a RecyclerView row whose view is the binding's root.
 */
package com.raltevo.android.vhbuildertools.carousel2

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.InfluencerAssetTitleBinding

class InfluencerViewHolder(val binding: InfluencerAssetTitleBinding) : RecyclerView.ViewHolder(
  binding.root
)
