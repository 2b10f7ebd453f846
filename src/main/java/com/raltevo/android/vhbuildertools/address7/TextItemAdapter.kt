/*
 * Shows TextItem entries as rows, each with a title, text and a change button. A button tap is
 * reported to onItemClickedListener as an index into items.
 */
package com.raltevo.android.vhbuildertools.address7

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ChangeDeliveryDetailsBinding
import com.raltevo.android.vhbuildertools.deeplink.ProductViewHolder
import com.raltevo.android.vhbuildertools.textitem.TextItem
import com.raltevo.android.vhbuildertools.tracking.markViewSensitive

class TextItemAdapter(
    private val items: List<TextItem>,
    val onItemClickedListener: (position: Int) -> Unit
) : RecyclerView.Adapter<ProductViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ChangeDeliveryDetailsBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ProductViewHolder, position: Int) {
        val item = items[position]
        with(viewHolder) {
            // This cast throws if the holder's binding is not a ChangeDeliveryDetailsBinding.
            // onCreateViewHolder builds holders only from that binding.
            val binding = binding as ChangeDeliveryDetailsBinding
            binding.titleText.text = item.title
            binding.contentText.text = item.text
            binding.changeButton.setOnClickListener {
                // The index is looked up at tap time with indexOf, which returns the first equal
                // item, so among duplicate items every tap reports the first one's index.
                onItemClickedListener(items.indexOf(item))
            }

            binding.contentText.markViewSensitive()
        }
    }

    companion object {
    }
}
