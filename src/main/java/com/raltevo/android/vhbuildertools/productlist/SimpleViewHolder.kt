/*
 * Wraps the root view of a ShimmerProductTileBinding as a RecyclerView holder with no extra
 * behaviour.
 */
package com.raltevo.android.vhbuildertools.productlist

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ShimmerProductTileBinding

class SimpleViewHolder(binding: ShimmerProductTileBinding) : RecyclerView.ViewHolder(binding.root)
