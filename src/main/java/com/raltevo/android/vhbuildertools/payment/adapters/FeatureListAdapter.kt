/*
 * Shows a list of strings as rows, one row per entry, each built from the same feature layout
 * inside a ProductViewHolder. The row count and each row's text both come straight from the list
 * passed in, which the adapter keeps unchanged.
 */
package com.raltevo.android.vhbuildertools.payment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.PaymentCreditAccFeatureBinding
import com.raltevo.android.vhbuildertools.deeplink.ProductViewHolder

class FeatureListAdapter(
    private val featureList: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = PaymentCreditAccFeatureBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ProductViewHolder(viewBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ProductViewHolder) {
            val itemBinding = viewHolder.binding
            // The binding is checked by type because ProductViewHolder can hold other bindings; a
            // row with any other binding is left as it was.
            if (itemBinding is PaymentCreditAccFeatureBinding) {
                val data = featureList[position]
                itemBinding.tvCreditFeatureContent.text = data ?: ""
            }
        }
    }

    override fun getItemCount() = featureList.size
}
