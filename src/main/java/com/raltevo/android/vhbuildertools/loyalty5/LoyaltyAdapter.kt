/*
 * Shows LoyaltyObject items in a RecyclerView, with one holder layout for each item type.
 * getItemViewType reports the type's viewType number, onCreateViewHolder maps that number back to
 * a binding and holder, and onBindViewHolder hands the item to that holder. The click lambdas
 * given to the constructor reach only the URL and email holders. The items property has no setter
 * logic, so code that replaces the list must notify the adapter itself.
 */
package com.raltevo.android.vhbuildertools.loyalty5

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.binding.CallToActionBinding
import com.raltevo.android.vhbuildertools.binding.EmailAddressBinding
import com.raltevo.android.vhbuildertools.binding.ItemLeaveFeedbackTextBinding
import com.raltevo.android.vhbuildertools.binding.LoyaltyTitleViewBinding
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.loyaltyholders.FooterTextViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.LoyaltyViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.MailViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.UrlViewHolder
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObjectType

class LoyaltyAdapter(
    private val onUrlClick: (String) -> Unit,
    private val onSendMail: (String, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<LoyaltyObject> = emptyList()

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int = items[position].itemType.viewType

    /**
     * The cast holds because onCreateViewHolder returns a LoyaltyViewHolder in every branch,
     * including the fallback.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoyaltyViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LoyaltyViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Branches are checked in order against each LoyaltyObjectType's viewType, so the number
        // from getItemViewType picks the binding and holder.
        return when {
            viewType == LoyaltyObjectType.BOLD_TEXT.viewType -> {
                LoyaltyTitleViewBinding.inflate(inflater, parent).let {
                    FooterTextViewHolder(it)
                }
            }
            viewType == LoyaltyObjectType.TEXT.viewType -> {
                ItemLeaveFeedbackTextBinding.inflate(inflater, parent).let {
                    com.raltevo.android.vhbuildertools.loyaltyholders.TextViewHolder(it)
                }
            }
            viewType == LoyaltyObjectType.ACTION_BUTTON.viewType -> {
                // This branch inflates by layout id with attachToRoot false and then binds the
                // view, unlike the other branches, which use the binding's inflate.
                inflater.inflate(LayoutIds.item_cta_btn, parent, false).let {
                    CallToActionBinding.bind(it).let { binding ->
                        UrlViewHolder(binding, onUrlClick)
                    }
                }
            }
            viewType == LoyaltyObjectType.EMAIL_ADDRESS.viewType -> {
                EmailAddressBinding.inflate(inflater, parent).let {
                    MailViewHolder(it, onSendMail)
                }
            }
            else -> {
                // An unknown type is logged, then the method calls itself with BOLD_TEXT's
                // viewType, so it returns a FooterTextViewHolder. The recursion stops there
                // because that number matches the first branch.
                AppLogger.d("Unexpected view type for LoyaltyObject")
                onCreateViewHolder(parent, LoyaltyObjectType.BOLD_TEXT.viewType)
            }
        }
    }
}
