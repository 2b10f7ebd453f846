/*
 * Keeps the row binding and a Context so PriceListAdapter can fill the row's views and resolve
 * strings.
 */
package com.raltevo.android.vhbuildertools.adapters

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.raltevo.android.vhbuildertools.binding.DeliveryInfoItemBinding

class PriceViewHolder(val context: Context, val binding: DeliveryInfoItemBinding) :
    RecyclerView.ViewHolder(binding.root)
