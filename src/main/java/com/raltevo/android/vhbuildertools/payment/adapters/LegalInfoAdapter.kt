/*
 * Lays out a list between a fixed header and footer. Position 0 is an apply row whose button runs
 * applyNow, positions 1 to dataList.size each show one numbered entry, and the last position shows
 * the legalInfo text. getItemViewType picks the row kind from the position, onCreateViewHolder
 * maps that kind to a layout and holder, and onBindViewHolder fills the holder by its class.
 * Because the header and footer are extra rows, an empty list still shows both.
 */
package com.raltevo.android.vhbuildertools.payment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.CreditHiwContentBinding
import com.raltevo.android.vhbuildertools.binding.CreditHiwHeaderBinding
import com.raltevo.android.vhbuildertools.binding.PaymentCreditHiwFooterBinding
import com.raltevo.android.vhbuildertools.deeplink.ProductViewHolder

class LegalInfoAdapter(
    private val dataList: List<String>,
    private val legalInfo: String,
    private val applyNow: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ApplyViewHolder.viewType -> {
                ApplyViewHolder(CreditHiwHeaderBinding.inflate(layoutInflater, parent))
            }
            LegalInfoViewHolder.viewType -> {
                LegalInfoViewHolder(PaymentCreditHiwFooterBinding.inflate(layoutInflater, parent))
            }
            else -> {
                ProductViewHolder(CreditHiwContentBinding.inflate(layoutInflater, parent))
            }
        }
    }

    /**
     * The branch is chosen by holder class, not by position. The with block ends in Unit so that
     * the expression body returns Unit.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) = with(viewHolder){
        if (this is ApplyViewHolder){
            binding.btnCreditApplyNow.setOnClickListener {
                applyNow.invoke()
            }
        }else  if (this is LegalInfoViewHolder){
            binding.legalInfo.text = legalInfo
        }else if (this is ProductViewHolder) {
            val itemBinding = this.binding
            if (itemBinding is CreditHiwContentBinding) {
                // Row 0 is the header, so content rows are shifted by one
                val itemPosition: Int = position - 1
                val data = dataList[itemPosition]
                // The number shown is the adapter position, so entries count from 1: position 2
                // shows dataList[1] next to "2".
                itemBinding.iconText.text = position.toString()
                itemBinding.contentText.text = data
            }
        }
        Unit
    }

    /**
     * The header and footer add two rows, so three entries give five positions, 0 to 4.
     */
    override fun getItemCount() = dataList.size + 2

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> ApplyViewHolder.viewType
            // With three entries, position 4 is the first one past dataList.size and becomes the
            // footer, while positions 1 to 3 fall through to the content type.
            position > dataList.size -> LegalInfoViewHolder.viewType
            else -> 1
        }
    }

    /**
     * Type ids 0 and 2 stay apart from the content type 1. onCreateViewHolder handles type 1 in
     * its else branch.
     */
    class ApplyViewHolder(val binding: CreditHiwHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            val viewType = 0
        }
    }

    class LegalInfoViewHolder(val binding: PaymentCreditHiwFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            val viewType = 2
        }
    }
}
