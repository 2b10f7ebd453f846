/*
 * Shows each number from a fixed quantity list as a row, and reports the tapped number to the
 * callback given at construction.
 */
package com.raltevo.android.vhbuildertools.bag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.BagQuantityOptionBinding
import com.raltevo.android.vhbuildertools.logging.AppLogger

class QuantityAdapter(
    private val qtyList: List<Int>,
    val onClickListener: (Int) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    override fun getItemCount(): Int {
        return qtyList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The value is read before the holder check, so a position outside qtyList throws even for
        // a holder of another kind.
        val quantity = qtyList[position]
        // onCreateViewHolder always builds a QuantityViewHolder, so the logging branch is reached
        // only if a holder of another kind is passed in.
        when (holder) {
            is QuantityViewHolder -> {
                val binding = holder.binding
                binding.tvBagQuantity.text = quantity.toString()
                // Reports the tapped quantity (accountpages.ClickListener type 2, which stays out of the build).
                binding.rootView.setOnClickListener { holder.onClickListener(quantity) }
            }
            else -> AppLogger.d("Unable to bind item as it doesn't match the expected view holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BagQuantityOptionBinding.inflate(inflater, parent)
        // Every row holder gets the same callback; each row's click passes that row's own quantity
        // to it.
        return QuantityViewHolder(binding, onClickListener)
    }
}
