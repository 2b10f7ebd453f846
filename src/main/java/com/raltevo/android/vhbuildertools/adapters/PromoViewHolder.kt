/*
 * Holds the promo row binding for PromoAdapter. The context is only a constructor argument and is
 * not kept as a property.
 */
package com.raltevo.android.vhbuildertools.adapters

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.raltevo.android.vhbuildertools.binding.DeliveryInfoPromoBinding

class PromoViewHolder(context: Context, val binding: DeliveryInfoPromoBinding) :
    RecyclerView.ViewHolder(binding.root)
