/*
 * Shows next-day click and collect options as RecyclerView rows, with the list held by an
 * AsyncListDiffer, so callers submit new lists through differ rather than through the adapter.
 * Binding fills each row from its ClickAndCollectOption: title, subtitle and shop details every
 * time, and for the selected option a highlighted title, a visible card and, when some items do
 * not qualify, a warning info box with a tappable collection-dates span. Each row gets four
 * NdccItemClickListener instances, numbered 0 to 3, for its button, text area, change button and
 * opening-times text. Holders are created with references to the OptionSelectionCallback's
 * methods. updateShopInfo writes the same shop details into every current option in place and then
 * redraws all rows.
 */
package com.raltevo.android.vhbuildertools.checkoutdelivery

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.compat.ActivityLauncher
import com.raltevo.android.vhbuildertools.delivery.ClickAndCollectOption
import com.raltevo.android.vhbuildertools.delivery3.CollectionDatesSpan
import com.raltevo.android.vhbuildertools.delivery3.NdccItemClickListener
import com.raltevo.android.vhbuildertools.delivery3.NextDayCcOptionsViewHolder
import com.raltevo.android.vhbuildertools.deliveryoptions.OptionSelectionCallback
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView

class NextDayCcOptionsAdapter(
    val callback: OptionSelectionCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both checks use equality. An option that is not equal to its old version is therefore
     * treated as removed and a new one inserted, never as the same item with changed contents.
     */
    class OptionDiffCallback : DiffUtil.ItemCallback<ClickAndCollectOption>() {
        override fun areItemsTheSame(
            oldItem: ClickAndCollectOption,
            newItem: ClickAndCollectOption,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ClickAndCollectOption,
            newItem: ClickAndCollectOption,
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Passing this adapter lets the differ send its insert, remove and change updates here once a
     * submitted list has been diffed on a background thread.
     */
    val differ = AsyncListDiffer(this, OptionDiffCallback())

    override fun getItemCount(): Int {
        // The count comes from the differ's current list, which is empty until a list is
        // submitted.
        return differ.currentList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class are left unbound.
        if (viewHolder !is NextDayCcOptionsViewHolder) return

        val option = differ.currentList[position]

        viewHolder.binding.apply {
            titleText.text = option.title
            contentText.text = option.subTitle

            with(addressBinding) {
                shopDistance.text = option.shopDistance
                // Typeface.create derives a bold face from the current one, and the second
                // argument asks setTypeface to apply bold style as well.
                shopDistance.setTypeface(
                    Typeface.create(shopDistance.typeface, Typeface.BOLD),
                    Typeface.BOLD
                )
                shopAddress.text = option.shopAddress
                shopNearest.isVisible = option.isNearest
            }

            val isSelected = option.selected
            optionButton.isSelected = isSelected
            cardContainer.isVisible = isSelected

            // Both branches set the title's colour and weight because holders are reused across
            // positions. Without the else branch, a row that was once selected would keep the blue
            // bold title.
            if (isSelected) {
                titleText.setTextColor(
                    ActivityLauncher.getColor(
                        viewHolder.itemView.context.applicationContext,
                        ColorIds.nb_info
                    ),
                )
                titleText.setTypeface(titleText.typeface, Typeface.BOLD)

                with(infoBox) {
                    val context = viewHolder.itemView.context
                    val messageBuilder = SpannableStringBuilder()

                    // The warning box and collection-dates link are built only when the option
                    // lists unqualified items.
                    if (option.unqualifyNdccItems.isNotEmpty()) {
                        // The bar colour is passed as the ordinal of WARNING, not as the enum
                        // value itself.
                        setLeftBarColor(CloseableInfoBoxView.BarColor.WARNING.ordinal)
                        val seeCollectionDate =
                            context.getString(StringResources.next_day_cc_show_collection_dates)
                        // isExpress picks which of the two messages precedes the link.
                        val message = if (option.isExpress) {
                            context.getString(StringResources.next_day_cc_unqualify_items_info)
                        } else {
                            context.getString(StringResources.next_day_cc_qualify_items_standard_info)
                        }
                        // The receiver chain runs before the arguments, so both lengths are read
                        // after all three appends. For a 40-character message, two newlines and a
                        // 21-character link, the length is 63, and the span covers characters 42
                        // to 63, which is exactly the link text.
                        messageBuilder.append(message).append("\n\n").append(seeCollectionDate)
                            .setSpan(
                                CollectionDatesSpan(viewHolder, option, context),
                                messageBuilder.length - seeCollectionDate.length,
                                messageBuilder.length,
                                0
                            )
                        setMessage(SpannedString.valueOf(messageBuilder))
                    } else {
                        // Inside with(infoBox), isVisible is the info box's own property, not the
                        // row's.
                        isVisible = false
                    }
                }
            } else {
                titleText.setTextColor(
                    ActivityLauncher.getColor(
                        viewHolder.itemView.context.applicationContext,
                        ColorIds.nb_black
                    ),
                )
                titleText.setTypeface(
                    Typeface.create(titleText.typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )

                // Unselected rows never show the info box.
                infoBox.isVisible = false
            }

            // Each listener captures the option and the position at bind time. The last argument,
            // 0 to 3, tells apart the view that was tapped.
            optionButton.setOnClickListener(NdccItemClickListener(viewHolder, option, position, 0))
            textContainer.setOnClickListener(NdccItemClickListener(viewHolder, option, position, 1))
            addressBinding.changeButton.setOnClickListener(
                NdccItemClickListener(viewHolder, option, position, 2)
            )
            addressBinding.openingTimeText.setOnClickListener(
                NdccItemClickListener(viewHolder, option, position, 3)
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_delivery_next_day_cc_option, parent, false)
        // Each handler is a bound reference, so the holder calls into the same
        // OptionSelectionCallback instance the adapter was built with.
        return NextDayCcOptionsViewHolder(
            view,
            onOptionSelected = callback::updateSelectedOption,
            onShopsButtonClicked = callback::openStores,
            onLocationButtonClicked = callback::showMap,
            onShowStoreHoursButtonClicked = callback::showStoreHours
        )
    }

    fun updateShopInfo(shopDistance: String, shopAddress: String, isNearest: Boolean) {
        // This changes the option objects already in the differ's list instead of submitting a new
        // list, so no diff runs. notifyItemRangeChanged then rebinds every row; with three
        // options, rows 0 to 2 are rebound.
        differ.currentList.forEach { option ->
            option.shopDistance = shopDistance
            option.shopAddress = shopAddress
            option.isNearest = isNearest
        }
        notifyItemRangeChanged(0, differ.currentList.size)
    }
}
