package com.raltevo.android.vhbuildertools.checkout4

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ContinueShoppingBinding

/**
 * ViewHolder for continue shopping
 */
class ContinueShoppingViewHolder(
    val binding: ContinueShoppingBinding,
    val onContinueShoppingClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root)
