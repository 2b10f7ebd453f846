/*
 * Shows each DeliveryOption in a fixed list as one row inflated from DeliveryInfoItemBinding.
 * RecyclerView reads getItemCount, creates PriceViewHolder instances that carry the adapter's own
 * context, then binds by position. Binding sets the container's visibility, builds the title from
 * name, currency symbol and price, and fills the subtitle from the description.
 */
package com.raltevo.android.vhbuildertools.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltevo.android.vhbuildertools.binding.DeliveryInfoItemBinding
import com.raltevo.android.vhbuildertools.deliveryoptions.DeliveryOption
import com.raltevo.android.vhbuildertools.resources3.StringResources

class PriceListAdapter(val context: Context, val items: List<DeliveryOption>) : RecyclerView.Adapter<PriceViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DeliveryInfoItemBinding.inflate(layoutInflater, parent)
        return PriceViewHolder(context, binding)
    }

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // Only an explicit false hides the container; null keeps it shown.
            container.visibility = if (item.containerVisible == false) View.GONE else View.VISIBLE
            // A name of Standard with price 3.95 gives Standard, two spaces, an en dash, a space,
            // then the currency symbol directly followed by 3.95.
            val title = "${item.name}  – ${holder.context.getString(StringResources.currency_symbol)}${item.price}"
            tvDeliveryTitle.text = title
            val subTitle = "${item.description}"
            tvDeliverySubtitle.text = subTitle
        }
    }
}
