package com.raltevo.android.vhbuildertools.checkout4

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.CheckoutNdccAddressItemBinding

/**
 * ViewHolder for a shop's distance and address
 */
class ShopViewHolder(
    val binding: CheckoutNdccAddressItemBinding,
    val shopDistance: String,
    val shopAddress: String,
    val onMapAndOpeningClick: () -> Unit
) : RecyclerView.ViewHolder(binding.rootView)
