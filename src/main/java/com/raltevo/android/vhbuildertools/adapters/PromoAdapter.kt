/*
 * Renders a fixed list of DeliveryPromoItem as rows that each show a text and an icon, using one
 * DeliveryInfoPromoBinding per holder. RecyclerView creates PromoViewHolder instances and then
 * binds them by position.
 */
package com.raltevo.android.vhbuildertools.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltevo.android.vhbuildertools.binding.DeliveryInfoPromoBinding

class PromoAdapter(val context: Context, val items: List<DeliveryPromoItem>) : RecyclerView.Adapter<PromoViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DeliveryInfoPromoBinding.inflate(layoutInflater, parent)
        return PromoViewHolder(context, binding)
    }

    /**
     * Each bind overwrites both the text and the image, so a recycled holder keeps nothing from
     * its earlier position.
     */
    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvPromoText.text = item.text
            ivIcon.setImageResource(item.icon)
        }
    }
}
