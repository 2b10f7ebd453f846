/*
 * Holds the inflated wishlist footer layout; the cart adapter binds no data into it.
 */
package com.raltevo.android.vhbuildertools.bag

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ViewBagWishlistBinding

class FooterViewHolder(binding: ViewBagWishlistBinding) : RecyclerView.ViewHolder(binding.root)
