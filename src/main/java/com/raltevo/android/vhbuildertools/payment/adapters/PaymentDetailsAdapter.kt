/*
 * Renders rows described by (type, text) pairs. The first value of each pair is returned as the
 * view type, and the second is the text for ordinary rows. Type 1 builds a phone-call button row
 * whose binding receives the PaymentViewModel2 and whose click runs phoneCall. Every other type
 * builds a text row. Because the list is fixed when the adapter is built, its order decides where
 * the button row appears.
 */
package com.raltevo.android.vhbuildertools.payment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ButtonRelativeBinding
import com.raltevo.android.vhbuildertools.binding.PaymentBsContentTextBinding
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import com.raltevo.android.vhbuildertools.deeplink.ProductViewHolder

class PaymentDetailsAdapter(
    private val dataList: List<Pair<Int, String>>,
    private val phoneCall: () -> Unit,
    private val paymentBaseViewModel: PaymentViewModel2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only the exact value 1 gets the button layout. Any other first value, including values
        // no branch expects, falls back to the text row.
        return if (viewType == PhoneCallViewHolder.viewType) {
            PhoneCallViewHolder(
                ButtonRelativeBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        } else {
            ProductViewHolder(PaymentBsContentTextBinding.inflate(layoutInflater, parent))
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The pair is read before the branch. For the button row, its text is never used.
        val data = dataList[position]
        if (viewHolder is PhoneCallViewHolder){
            viewHolder.apply {
                binding.apply {
                    // Hands the view model to the button layout as a binding variable, so that
                    // layout's bound expressions read their values from it.
                    viewModel = paymentBaseViewModel
                    button.setOnClickListener {
                        phoneCall.invoke()
                    }
                }
            }
        }else if (viewHolder is ProductViewHolder) {
            val itemBinding = viewHolder.binding
            if (itemBinding is PaymentBsContentTextBinding) {
                itemBinding.contentText.text = data.second

            }
        }
    }

    override fun getItemCount() = dataList.size
    override fun getItemViewType(position: Int): Int = dataList[position].first

    class PhoneCallViewHolder(val binding: ButtonRelativeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            val viewType = 1
        }
    }
}
