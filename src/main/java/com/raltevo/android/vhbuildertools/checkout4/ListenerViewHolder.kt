package com.raltevo.android.vhbuildertools.checkout4

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.GooglePayOrderPaymentBinding
import com.raltevo.android.vhbuildertools.payment3.PlaceOrderPayment

/**
 * ViewHolder for payment section
 */
class ListenerViewHolder(
    val binding: GooglePayOrderPaymentBinding,
    val listener: PlaceOrderPayment?
) : RecyclerView.ViewHolder(binding.rootLayout)
