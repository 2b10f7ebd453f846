package com.raltevo.android.vhbuildertools.productlist

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ShimmerProductTileBinding

/**
 * Holds a shimmering placeholder tile shown while the first page of products loads; it binds no
 * data.
 */
class PlaceholderViewHolder(binding: ShimmerProductTileBinding) : RecyclerView.ViewHolder(binding.root)
