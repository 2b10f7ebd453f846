/*
 * Lists address lookup results between a fixed header row and a footer row. Position 0 is always
 * the header, positions 1 to suggestions.size map to suggestions[position - 1], and the last
 * position is the footer. The header and footer therefore show even when there are no suggestions.
 * A tap on a suggestion row reports that LoqateFind to onAddressSelected, and the footer button
 * calls onEnterManually.
 */
package com.raltevo.android.vhbuildertools.address7

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ItemAddressSuggestionBinding
import com.raltevo.android.vhbuildertools.binding.ItemAddressSuggestionFooterBinding
import com.raltevo.android.vhbuildertools.binding.ItemAddressSuggestionHeaderBinding
import com.raltevo.android.vhbuildertools.deeplink.ProductViewHolder
import com.raltevo.android.vhbuildertools.loqate.LoqateFindResponse
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.suggestion.OnSuggestionClickListener
import com.raltevo.android.vhbuildertools.tracking.markViewSensitive

class AddressSuggestionAdapter(internal val callback: OnSuggestionClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled from outside the adapter. Nothing here calls a notify method, so changes to this list
     * are shown only after the caller notifies the adapter.
     */
    val suggestions = ArrayList<LoqateFindResponse.LoqateFind>()

    override fun getItemCount(): Int {
        return suggestions.size + 2
    }

    // 0 is the header, 2 the footer, 1 a suggestion row
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TYPE_HEADER
            // Example with 3 suggestions: the count is 5. Position 4 is greater than 3 and becomes
            // the footer, and positions 1 to 3 are suggestion rows.
            position > suggestions.size -> 2
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> {
                val view = inflater.inflate(LayoutIds.item_address_suggestion_header, parent, false)
                HeaderViewHolder(view)
            }

            2 -> {
                val view = inflater.inflate(LayoutIds.item_address_suggestion_footer, parent, false)
                FooterViewHolder(view)
            }

            else -> {
                val binding = ItemAddressSuggestionBinding.inflate(inflater, parent, false)

                ProductViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is AddressSuggestionAdapter.HeaderViewHolder -> {
                // The header takes no taps.
                viewHolder.binding.root.setOnClickListener(null)
            }

            is FooterViewHolder -> {
                viewHolder.bindData(callback)
            }

            else -> {
                // Shifted by one for the header row at position 0.
                val item = suggestions[position - 1]
                val binding = ItemAddressSuggestionBinding.bind(viewHolder.itemView)
                viewHolder.itemView.apply {
                    // Address results join text and description with a comma and hide the chevron.
                    // NotFound shows only the description, also without a chevron. Any other type
                    // shows the description and the chevron.
                    if (item.type == "Address") {
                        binding.tvContent.text =
                            StringBuilder(item.text).append(", ").append(item.description)
                                .toString()
                        binding.chevronIcon.isVisible = false
                    } else if (item.type == "NotFound") {
                        binding.tvContent.text = item.description
                        binding.chevronIcon.isVisible = false
                    } else {
                        binding.tvContent.text = item.description
                        binding.chevronIcon.isVisible = true
                    }
                    // Every suggestion type, NotFound included, reports through this same
                    // callback.
                    setOnClickListener {
                        callback.onAddressSelected(item)
                    }

                    binding.tvContent.markViewSensitive()
                }
            }
        }
    }

    companion object {
        const val TYPE_HEADER = 0
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemAddressSuggestionHeaderBinding.bind(view)
    }

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemAddressSuggestionFooterBinding.bind(view)

        fun bindData(callback: OnSuggestionClickListener) {
            // Only the footer button reacts to taps; the row itself gets no listener.
            binding.root.setOnClickListener(null)
            binding.footerButton.setOnClickListener {
                callback.onEnterManually()
            }
        }

        companion object {
            const val TYPE_FOOTER = 0
        }
    }
}
