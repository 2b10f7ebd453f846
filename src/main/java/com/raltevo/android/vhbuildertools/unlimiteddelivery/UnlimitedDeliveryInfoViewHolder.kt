package com.raltevo.android.vhbuildertools.unlimiteddelivery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.UnlimitedDeliveryInfoBinding2

/**
 * The bag's unlimited delivery row (item_unlimited_delivery_info_button); BagAdapter hides its
 * info image.
 */
class UnlimitedDeliveryInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val binding = UnlimitedDeliveryInfoBinding2.bind(view)
}
