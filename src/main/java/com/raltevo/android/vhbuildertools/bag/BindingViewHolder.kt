/*
 * Row holder that uses the DummyBagItemBinding's shimmerLayout as its item view.
 */
package com.raltevo.android.vhbuildertools.bag

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.DummyBagItemBinding

internal class BindingViewHolder(binding: DummyBagItemBinding) : RecyclerView.ViewHolder(binding.shimmerLayout)
