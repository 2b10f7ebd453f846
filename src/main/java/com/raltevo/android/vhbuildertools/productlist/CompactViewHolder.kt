/*
 * Wraps the root view of an ItemFooterBinding as a RecyclerView holder with no extra behaviour.
 */
package com.raltevo.android.vhbuildertools.productlist

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ItemFooterBinding

class CompactViewHolder(binding: ItemFooterBinding) : RecyclerView.ViewHolder(binding.root)
