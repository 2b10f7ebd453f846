package com.raltevo.android.vhbuildertools.productlist3

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.BeInspiredLookTitleBinding

/**
 * The [RecyclerView.ViewHolder] class holding a [BeInspiredLookTitleBinding]
 */
internal class BindingViewHolder(val binding:  BeInspiredLookTitleBinding) : RecyclerView.ViewHolder(binding.root)
