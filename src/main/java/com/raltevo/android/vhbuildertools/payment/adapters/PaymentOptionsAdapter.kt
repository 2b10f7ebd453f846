/*
 * Each Int in dataList is used directly as a row's view type. Value 0 makes a text row showing
 * bsData.content, and any other value makes a row of try-again, card and optional Google Pay
 * buttons. The button row takes its label and icons from bsData.btnData. Each button gets its own
 * CheckoutClickListener, built with this adapter and a separate index of 0, 1 or 2, so the
 * listener receives both the adapter and which button was pressed.
 */
package com.raltevo.android.vhbuildertools.payment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.PaymentServicesFailButtonsBinding
import com.raltevo.android.vhbuildertools.binding.PaymentBsContentTextBinding
import com.raltevo.android.vhbuildertools.callbacks.PaymentStepCallback
import com.raltevo.android.vhbuildertools.deeplink.ProductViewHolder
import com.raltevo.android.vhbuildertools.paymentcards.ServiceFailBsData

class PaymentOptionsAdapter(
    private val dataList: List<Int>,
    private val bsData: ServiceFailBsData,
    @JvmField val callback: PaymentStepCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only 0 maps to the text layout, and every other type gets the button layout. Both kinds
        // share ProductViewHolder, so onBindViewHolder picks its branch by binding type.
        return if (viewType == 0) {
            ProductViewHolder(PaymentBsContentTextBinding.inflate(layoutInflater, parent))
        } else {
            ProductViewHolder(PaymentServicesFailButtonsBinding.inflate(layoutInflater, parent))
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) = with(viewHolder){
        if (this is ProductViewHolder) {
            val itemBinding = binding
            if (itemBinding is PaymentBsContentTextBinding) {
                itemBinding.contentText.text = bsData.content
            } else if (itemBinding is PaymentServicesFailButtonsBinding) {
                itemBinding.tryAgainButton.setOnClickListener(CheckoutClickListener(this@PaymentOptionsAdapter, 0))
                itemBinding.cardButton.text = bsData.btnData.cardBtnText
                // The card icon is set only when an id is present. Otherwise the icon from the
                // layout stays.
                bsData.btnData.cardBtnIconId?.let {
                    itemBinding.cardButton.setIconResource(it)
                }
                itemBinding.cardButton.setOnClickListener(CheckoutClickListener(this@PaymentOptionsAdapter, 1))
                // When Google Pay is unavailable, the button is set to GONE, so it takes no space
                // and gets no click listener.
                if (bsData.btnData.isGPayAvailable) {
                    bsData.btnData.gpayBtnIconId?.let {
                        itemBinding.gpayButton.setIconResource(it)
                    }
                    itemBinding.gpayButton.setOnClickListener(CheckoutClickListener(this@PaymentOptionsAdapter, 2))
                } else {
                    itemBinding.gpayButton.visibility = View.GONE
                }
            }
        }
        Unit
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int) = dataList[position]
}
