package com.raltevo.android.vhbuildertools.productlist3

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.BeInspiredTitleBinding

/**
 * The [RecyclerView.ViewHolder] class holding a [BeInspiredTitleBinding]
 */
internal class PlaceholderViewHolder (val binding: BeInspiredTitleBinding) : RecyclerView.ViewHolder(binding.rootView)
