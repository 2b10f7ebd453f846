package com.raltevo.android.vhbuildertools.deeplink

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the binding so that rows can reach its views without lookups.
 */
class ProductViewHolder(val binding: com.raltevo.android.vhbuildertools.y8.a) : RecyclerView.ViewHolder(
    binding.root
)
