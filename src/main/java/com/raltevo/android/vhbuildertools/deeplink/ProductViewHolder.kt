/*
 * Wraps any view binding in a RecyclerView holder built on the binding's root view.
 */
package com.raltevo.android.vhbuildertools.deeplink

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ProductViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(
    binding.root
)
