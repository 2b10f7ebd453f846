package com.raltevo.android.vhbuildertools.delivery3

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.NominatedDayBinding2
import com.raltevo.android.vhbuildertools.cardtype.DeliveryType
import com.raltevo.android.vhbuildertools.delivery.DeliveryOption
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.resources3.StringResources
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse
import uk.co.ralvavio.nbrownapp.network.objects.checkout.ExpressCutOffResponse

/**
 * A home delivery option row of checkoutdelivery.DeliveryOptionsAdapter (item_delivery_option):
 * a tap on the row runs onOptionSelected, a tap on its nominated day row onInstructionSelected
 * (the day picker), each with the option and its position (delivery3.ItemClickHandler).
 */
class DeliveryOptionViewHolder(
    view: View,
    @JvmField val onOptionSelected: (DeliveryOption, Int) -> Unit,
    @JvmField val onInstructionSelected: (DeliveryOption, Int) -> Unit,
) : RecyclerView.ViewHolder(view) {
    val binding: NominatedDayBinding2 = NominatedDayBinding2.bind(view)

    private var boundOption: DeliveryOption? = null

    /**
     * The option's message: standard delivery gives its estimated date from the delivery info
     * service, next day the service's cut-off text; otherwise, or without them, the option's own
     * (selected or unselected) subtext.
     */
    fun formatDeliveryDetails(
        selected: Boolean,
        option: DeliveryOption,
        expressCutOff: ExpressCutOffResponse?,
        checkoutDelivery: CheckoutDeliveryResponse?,
    ): CharSequence {
        boundOption = option
        val subtext = (if (selected) option.selectedSubtext else option.unselectedSubtext).orEmpty()
        return when (option.deliveryModeCode) {
            DeliveryType.STANDARD -> checkoutDelivery?.getDeliveryDetailsTextFormatted2(itemView.context, subtext, true, false) ?: subtext
            DeliveryType.EXPRESS -> expressCutOff?.expressDeliveryText?.takeIf { it.isNotEmpty() } ?: subtext
            else -> subtext
        }
    }

    /**
     * The nominated day's price: free while the customer's unlimited delivery covers it
     * (expressEnabled), else the option's own charge.
     */
    fun updateDeliveryCost(context: Context, expressEnabled: Boolean) {
        val option = boundOption ?: return
        val charge = if (expressEnabled) PaymentHelpers.formatDeliveryCost(context, BigDecimal.ZERO) else option.chargeText
        val title = if (option.selected) option.selectedTitle else option.unselectedTitle
        binding.deliveryPriceView.text = context.getString(StringResources.delivery_option_price, title, charge)
    }
}
