/*
 * Shows checkout delivery choices from one shared list of DeliveryOption entries, where each
 * entry's itemType picks one of three rows: a selectable delivery option, an add-instructions
 * button, or a row showing the chosen instruction. Binding reads the mutable checkoutDelivery,
 * expressCutOff and expressEnabled properties at bind time, so callers must set them before a
 * refresh for the change to show. Tapping an option row moves the selected flag within the list,
 * rebinds every row, hands the choice to the view model reached through the callback cast to
 * CheckoutRecyclerHolder, and records an analytics event. Tapping the day area asks that view
 * model for nominated-day slots, and selected nominated rows show the chosen date plus a title
 * built by getFinalTitle.
 */
package com.raltevo.android.vhbuildertools.checkoutdelivery

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.DeliveryDateInteractionEvent.DateInteractionType
import com.raltevo.android.vhbuildertools.callbacks.DeliveryOptionCallback
import com.raltevo.android.vhbuildertools.checkout.CheckoutDeliveryFragment
import com.raltevo.android.vhbuildertools.checkout.CheckoutRecyclerHolder
import android.view.View.OnClickListener
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.dateutils.formatNominatedDate
import com.raltevo.android.vhbuildertools.dateutils.parseNominatedDate
import com.raltevo.android.vhbuildertools.delivery.DeliveryOption
import com.raltevo.android.vhbuildertools.cardtype.DeliveryType
import com.raltevo.android.vhbuildertools.delivery3.AddInstructionsViewHolder
import com.raltevo.android.vhbuildertools.delivery3.ChosenDeliveryViewHolder
import com.raltevo.android.vhbuildertools.delivery3.DeliveryOptionViewHolder
import com.raltevo.android.vhbuildertools.delivery3.ItemClickHandler
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse
import uk.co.ralvavio.nbrownapp.network.objects.checkout.ExpressCutOffResponse
import java.util.Calendar
import java.util.Date

/**
 * deliveryOption serves as both the row source and the selection state: each position indexes
 * straight into it, and the selection lambda in onCreateViewHolder changes its entries in place.
 */
class DeliveryOptionsAdapter(
    var checkoutDelivery: CheckoutDeliveryResponse?,
    var expressCutOff: ExpressCutOffResponse?,
    private val deliveryOption: List<DeliveryOption>,
    var expressEnabled: Boolean,
    val callback: DeliveryOptionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any itemType other than 1 or 2 falls back to 0, so an unknown value such as 5 renders as an
     * ordinary option row, which matches the else branch of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // 0: delivery option, 1: add instructions, 2: chosen instructions
        return when (deliveryOption[position].itemType) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val deliveryOption = this.deliveryOption[position]
        when (holder) {
            is DeliveryOptionViewHolder -> {
                val deliveryOptionBinding = holder.binding
                val context = holder.itemView.context
                val applicationContext = context.applicationContext
                // These local copies read each mutable property once, so the whole bind works from
                // one value of each.
                val checkoutDelivery = checkoutDelivery
                val expressCutOff = expressCutOff
                val expressEnabled = expressEnabled
                if (deliveryOption.showImage == true) {
                    Glide.with(context).load(DrawableIds.ic_fast_delivery_grey).centerInside()
                        .into(deliveryOptionBinding.deliveryIcon)
                    deliveryOptionBinding.deliveryIcon.visibility = View.VISIBLE
                } else {
                    deliveryOptionBinding.deliveryIcon.visibility = View.GONE
                }
                deliveryOptionBinding.deliveryOptionButton.isSelected = deliveryOption.selected
                val isSelected = deliveryOption.selected
                val view = deliveryOptionBinding.dayLayout
                val subtitleText = deliveryOptionBinding.subtitleView
                val titleText = deliveryOptionBinding.titleView
                val deliveryDetails = deliveryOptionBinding.deliveryMessageView
                val deliveryPriceText = deliveryOptionBinding.deliveryPriceView
                // Holders are recycled, so the day area is hidden and both texts are cleared
                // first; only the selected nominated branch fills them in again.
                view.isVisible = false
                subtitleText.text = ""
                titleText.text = ""
                if (isSelected) {
                    deliveryPriceText.setTextColor(ContextCompat.getColor(applicationContext, ColorIds.nb_info))
                    // Bold is applied on top of the current typeface so the selected price stands
                    // out.
                    deliveryPriceText.setTypeface(deliveryPriceText.typeface, Typeface.BOLD)
                    deliveryPriceText.text = context.getString(StringResources.delivery_option_price, deliveryOption.selectedTitle, deliveryOption.chargeText)
                    val deliveryDetailsText = deliveryOption.selectedSubtext
                    // Visibility follows the raw selectedSubtext, while the shown text comes from
                    // formatDeliveryDetails with the express cut-off and checkout data.
                    deliveryDetails.visibility = if (deliveryDetailsText.isNullOrEmpty()) View.GONE else View.VISIBLE
                    deliveryDetails.text = holder.formatDeliveryDetails(true, deliveryOption, expressCutOff, checkoutDelivery)
                    // Screen readers get selectedSubtextRead when it is present and fall back to
                    // the visible subtext otherwise.
                    deliveryDetails.contentDescription = deliveryOption.selectedSubtextRead ?: deliveryOption.selectedSubtext
                    if (deliveryOption.deliveryModeCode == DeliveryType.NOM) {
                        // The cost is updated with the express flag only while the nominated row
                        // is selected; the unselected branch always passes false.
                        holder.updateDeliveryCost(applicationContext, expressEnabled)
                        val date = deliveryOption.nomDeliverySelectedDate
                        // A null or empty date shows the prompt to pick a day instead of a
                        // formatted date.
                        val subtitle = if (date.isNullOrEmpty()) context.getString(StringResources.nominated_select_a_delivery_day) else date.formatNominatedDate()
                        subtitleText.text = subtitle
                        val finalTitle = getFinalTitle(deliveryOption, context)
                        titleText.text = finalTitle
                        // The title is hidden when getFinalTitle returns an empty string, for
                        // example when the date is not tomorrow and the slot is neither AM nor PM.
                        titleText.isVisible = finalTitle.isNotEmpty()
                        // This check is already true inside the nominated branch, so the day area
                        // is shown.
                        view.isVisible = deliveryOption.deliveryModeCode == DeliveryType.NOM
                    }
                } else {
                    deliveryPriceText.setTextColor(ContextCompat.getColor(applicationContext, ColorIds.nb_black))
                    // Building a NORMAL variant of the current typeface removes the bold that a
                    // recycled, previously selected row may still carry.
                    deliveryPriceText.setTypeface(Typeface.create(deliveryPriceText.typeface, Typeface.NORMAL), Typeface.NORMAL)
                    deliveryPriceText.text = context.getString(StringResources.delivery_option_price, deliveryOption.unselectedTitle, deliveryOption.chargeText)
                    val deliveryDetailsText = deliveryOption.unselectedSubtext
                    deliveryDetails.visibility = if (deliveryDetailsText.isNullOrEmpty()) View.GONE else View.VISIBLE
                    deliveryDetails.text = holder.formatDeliveryDetails(false, deliveryOption, expressCutOff, checkoutDelivery)
                    deliveryDetails.contentDescription = deliveryOption.unselectedSubtextRead ?: deliveryOption.unselectedSubtext
                    if (deliveryOption.deliveryModeCode == DeliveryType.NOM) {
                        holder.updateDeliveryCost(applicationContext, false)
                        view.isVisible = false
                        subtitleText.text = ""
                        titleText.text = ""
                    }
                }
                // The row tap passes code 0 and the day-area tap passes code 1, each carrying the
                // position captured at this bind.
                deliveryOptionBinding.rootLayout.setOnClickListener(ItemClickHandler(holder, deliveryOption, position, 0))
                view.setOnClickListener(ItemClickHandler(holder, deliveryOption, position, 1))
            }
            is AddInstructionsViewHolder -> {
                val addInstructionsBinding = holder.binding
                // The listener is set again on every bind, so a recycled holder replaces its
                // earlier listener.
                addInstructionsBinding.button.setOnClickListener(
                    OnClickListener {
                        holder.onEditClick()
                    }
                )
            }
            is ChosenDeliveryViewHolder -> {
                val chosenDeliveryBinding = holder.binding
                // Shows the instruction text stored on this list entry.
                chosenDeliveryBinding.instructionText.text = deliveryOption.chosenInstruction
                chosenDeliveryBinding.changeButton.setOnClickListener(
                    OnClickListener {
                        holder.onEditClick()
                    }
                )
            }
        }
    }

    // "Tomorrow" label when the nominated date is tomorrow, followed by the AM/PM slot
    private fun getFinalTitle(deliveryOption: DeliveryOption, context: Context): String {
        val selectedDate = deliveryOption.nomDeliverySelectedDate
        val selectedSlot = deliveryOption.nomDeliverySelectedTimeOfDay
        // Tomorrow comes from the device clock on each call; adding to DAY_OF_YEAR rolls over
        // months and years, so on 31 Dec it gives 1 Jan of the next year.
        val tomorrow = Calendar.getInstance()
        tomorrow.add(Calendar.DAY_OF_YEAR, 1)
        // A date that fails to parse is treated like a missing date and gives an empty day text.
        val date: Date? = if (selectedDate != null) selectedDate.parseNominatedDate() else null
        val dayText = if (date != null) {
            val selectedDay = Calendar.getInstance()
            selectedDay.time = date
            // Only year, month and day are compared, so the time of day on either side does not
            // matter.
            if (tomorrow.get(Calendar.YEAR) == selectedDay.get(Calendar.YEAR) &&
                tomorrow.get(Calendar.MONTH) == selectedDay.get(Calendar.MONTH) &&
                tomorrow.get(Calendar.DAY_OF_MONTH) == selectedDay.get(Calendar.DAY_OF_MONTH)
            ) {
                context.getString(StringResources.nominated_delivery_tomorrow)
            } else {
                ""
            }
        } else {
            ""
        }
        // Only the exact strings "AM" and "PM" add a slot; null, lowercase or any other value adds
        // nothing.
        val slotText = when (selectedSlot) {
            "AM" -> ": " + context.getString(StringResources.nominated_delivery_am)
            "PM" -> ": " + context.getString(StringResources.nominated_delivery_pm)
            else -> ""
        }
        // For example, tomorrow with PM gives the tomorrow label followed by ": " and the PM
        // label, while a later date with AM gives a title that starts with ": ".
        return dayText + slotText
    }

    /**
     * View types 1 and 2 get a DeliveryInstructionsAction built with codes 0 and 1; every other
     * type gets an option holder with two lambdas, one for selection and one for the day-slot tap.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val parentContext = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> AddInstructionsViewHolder(
                parentContext.inflate(LayoutIds.item_add_delivery_instructions, parent, false),
                DeliveryInstructionsAction(this, 0)
            )
            2 -> ChosenDeliveryViewHolder(
                parentContext.inflate(LayoutIds.item_chosen_delivery_option, parent, false),
                DeliveryInstructionsAction(this, 1)
            )
            else -> DeliveryOptionViewHolder(
                parentContext.inflate(LayoutIds.item_delivery_option, parent, false),
                onSelected@{ deliveryOption, index: Int ->
                    this.deliveryOption.forEach {
                        // All entries are cleared first so that exactly one stays selected, namely
                        // the one at index.
                        it.selected = false
                    }
                    this.deliveryOption[index].selected = true
                    deliveryOption.selected = true
                    // A full rebind is needed because the previously selected row must lose its
                    // bold, coloured styling as well.
                    notifyDataSetChanged()
                    val holder = callback as CheckoutRecyclerHolder
                    val viewModel = holder.viewModel

                    // The old type is read before handleDeliveryTypeChange, which can replace
                    // selectedDeliveryOption, so it reflects the selection in place before this
                    // tap.
                    val oldType = viewModel.viewModel.deliverySummaryVm.selectedDeliveryOption?.deliveryModeCode
                    val context = holder.recyclerView.context
                    viewModel.handleDeliveryTypeChange(context, deliveryOption, false, index)
                    val newType = deliveryOption.deliveryModeCode
                    if (newType == DeliveryType.NOM) {
                        // Tapping the nominated option again while no day is chosen tracks an
                        // amend event using the prompt text and then stops.
                        if (oldType == DeliveryType.NOM) {
                            if (viewModel.viewModel.deliverySummaryVm.selectedDeliveryOption?.nominatedDay == null) {
                                val message = viewModel.getString(StringResources.nominated_select_a_delivery_day)
                                viewModel.analyticsService.track(AnalyticsEvent.DeliveryDateInteractionEvent(message, DateInteractionType.NOMINATED_DAY_AMEND))
                                return@onSelected
                            }
                        }
                        // On first moving to nominated delivery without a day, a generic
                        // interaction event is sent, but only when toDeliveryOption maps the code
                        // to a non-null value.
                        if (viewModel.viewModel.deliverySummaryVm.selectedDeliveryOption?.nominatedDay == null) {
                            CheckoutDeliveryFragment.toDeliveryOption(deliveryOption.deliveryModeCode)?.let {
                                viewModel.analyticsService.track(AnalyticsEvent.DeliveryInteractionEvent(it))
                            }
                        } else {
                            val message = deliveryOption.nomDeliverySelectedDate?.formatNominatedDate()
                            // A missing or unformattable date produces no amend event.
                            if (!message.isNullOrEmpty()) {
                                viewModel.analyticsService.track(AnalyticsEvent.DeliveryDateInteractionEvent(message, DateInteractionType.NOMINATED_DAY_AMEND))
                            }
                        }
                    } else {
                        // Other delivery types send the generic interaction event under the same
                        // non-null mapping rule.
                        CheckoutDeliveryFragment.toDeliveryOption(deliveryOption.deliveryModeCode)?.let {
                            viewModel.analyticsService.track(AnalyticsEvent.DeliveryInteractionEvent(it))
                        }
                    }
                },
                { deliveryOption, index: Int ->
                    val holder = callback as CheckoutRecyclerHolder
                    val viewModel = holder.viewModel
                    // The option's charge value is passed along with the index to the slot picker.
                    viewModel.showNominatedDaySlots(index, deliveryOption.chargeValue)
                })
        }
    }

    override fun getItemCount(): Int {
        // The count covers all three row kinds, because they share one list.
        return deliveryOption.size
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
