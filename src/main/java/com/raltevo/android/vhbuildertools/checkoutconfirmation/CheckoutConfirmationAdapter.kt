/*
 * Builds the order confirmation screen as a RecyclerView list, where each CheckoutRow's viewType
 * picks a layout and holder in onCreateViewHolder and onBindViewHolder then fills that holder's
 * views. Order-level values given to the adapter's constructor are handed to holders when they are
 * created, so binding mostly reads them back from the holder rather than from the adapter. Taps on
 * the shop row, the unqualified-items link and continue shopping reach ConfirmationCallback
 * objects that hold this adapter and an action number. Views showing the email, addresses and card
 * details are marked sensitive once their text is set.
 */
package com.raltevo.android.vhbuildertools.checkoutconfirmation

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.binding.CheckoutNdccAddressItemBinding
import com.raltevo.android.vhbuildertools.binding.CheckoutNdccDeliveryMethodBinding
import com.raltevo.android.vhbuildertools.binding.CheckoutOrderDateDetailsBinding
import com.raltevo.android.vhbuildertools.binding.ContinueShoppingBinding
import com.raltevo.android.vhbuildertools.binding.GooglePayOrderPaymentBinding
import com.raltevo.android.vhbuildertools.binding.ItemCheckoutOrderDetailsBinding
import com.raltevo.android.vhbuildertools.binding.ItemOrderSummaryProductBinding
import com.raltevo.android.vhbuildertools.binding.OrderConfirmationBinding
import com.raltevo.android.vhbuildertools.binding.OrderConfirmationRoktBinding
import com.raltevo.android.vhbuildertools.binding.OrderPaymentBinding
import com.raltevo.android.vhbuildertools.binding.OrderSummaryEditBagBinding
import com.raltevo.android.vhbuildertools.binding.OrderSummaryFreeGiftProductBinding
import com.raltevo.android.vhbuildertools.binding.ReturnMessageBinding
import com.raltevo.android.vhbuildertools.checkoutcallbacks.ParcelShopMapConfig
import com.raltevo.android.vhbuildertools.checkout4.ShopViewHolder
import com.raltevo.android.vhbuildertools.checkout4.ContinueShoppingViewHolder
import com.raltevo.android.vhbuildertools.checkout4.DeliveryMethodViewHolder
import com.raltevo.android.vhbuildertools.checkout4.PlaceholderViewHolder
import com.raltevo.android.vhbuildertools.checkout4.ListenerViewHolder
import com.raltevo.android.vhbuildertools.checkout4.LinkClickableSpan
import com.raltevo.android.vhbuildertools.checkout4.ItemCollectionViewHolder
import com.raltevo.android.vhbuildertools.checkout4.PriceViewHolder
import com.raltevo.android.vhbuildertools.checkout4.AddressViewHolder
import com.raltevo.android.vhbuildertools.checkout4.BannerViewHolder
import com.raltevo.android.vhbuildertools.checkout4.ExpressDeliveryViewHolder
import com.raltevo.android.vhbuildertools.checkout4.PayerCardViewHolder
import com.raltevo.android.vhbuildertools.checkout4.PaymentSummaryViewHolder
import com.raltevo.android.vhbuildertools.checkoutrow.CheckoutRow
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.payment3.PlaceOrderPayment
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.summary.FreeGiftViewHolder
import com.raltevo.android.vhbuildertools.summary.ReturnMessageViewHolder
import com.raltevo.android.vhbuildertools.tracking.markViewSensitive
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView

/**
 * confirmationDetails alone decides how many rows there are and which layout each row gets; the
 * other constructor values are order-wide and are passed into holders as they are created.
 */
class CheckoutConfirmationAdapter(
    val confirmationDetails: List<CheckoutRow>,
    val email: String,
    val orderTotal: BigDecimal?,
    val addressTitle: String,
    val addressContent: String,
    val selectedDeliveryMethod: String,
    val deliveryMethodDetails: String?,
    val payment: PlaceOrderPayment?,
    val nextDayCCDistance: String,
    val nextDayCCUnqualifyItems: List<BagObject>,
    val paymentType: String,
    val currency: String,
    val orderNumber: String?,
    val bagObjects: List<BagObject>,
    val callback: ParcelShopMapConfig
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    /**
     * The count and view types come straight from confirmationDetails, so each row's viewType must
     * be one of the numbers 0 to 13 handled in onCreateViewHolder.
     */
    override fun getItemCount(): Int {
        return confirmationDetails.size
    }

    override fun getItemViewType(position: Int): Int {
        return confirmationDetails[position].viewType
    }

    /**
     * Binding dispatches on the holder's class, and the first matching is-check wins; a holder
     * matching none of them is left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the express delivery and free gift branches read the row itself; every other branch
        // uses values the holder received at creation.
        val row = confirmationDetails[position]
        if (holder is PlaceholderViewHolder) {
            val binding = holder.binding
            // The email is passed as the format argument of the confirmation string resource.
            binding.tvEmailConfirmation.text =
                holder.itemView.context.getString(StringResources.email_confirmation, email)
            val emailText = binding.tvEmailConfirmation
            emailText.markViewSensitive()
        } else if (holder is PriceViewHolder) {
            val binding = holder.binding
            val dateText = binding.dateSubtext
            // The date shown is the device's current date at bind time in
            // day/month/four-digit-year form, with English locale so digits and separators don't
            // follow the device language.
            val formattedDate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
            dateText.text = formattedDate
            val total = holder.price
            val itemView = holder.itemView
            val priceText: String
            // A null order total shows the not-available text instead of a formatted price.
            if (total == null) {
                priceText = itemView.context.getString(StringResources.price_not_available)
            } else {
                val format = itemView.context.getString(StringResources.price_with_currency)
                // The currency symbol from resources is the first format argument and the
                // BigDecimal total is the second; String.format here uses the default locale.
                priceText = String.format(
                    format,
                    itemView.context.getString(StringResources.currency_symbol),
                    total
                )
            }
            binding.totalSubtext.text = priceText
        } else if (holder is AddressViewHolder) {
            val binding = holder.binding
            binding.titleView.text = holder.addressTitle
            val subtext = binding.subtextView
            subtext.text = holder.addressContent
            subtext.markViewSensitive()
        } else if (holder is ShopViewHolder) {
            val binding = holder.binding
            val address = binding.ndccRow
            // The confirmation view is read-only, so the shop image and change button from the
            // shared shop row layout are hidden.
            address.rootLayout.findViewById<View>(ResourceIds.imgv_cc_shop_image).visibility = View.GONE
            address.changeButton.visibility = View.GONE
            address.shopDistance.text = holder.shopDistance
            address.shopAddress.text = holder.shopAddress
            val shopAddress = binding.ndccRow.shopAddress
            shopAddress.markViewSensitive()
            // This holder was created with ConfirmationCallback action 0, which opens the selected
            // parcel shop.
            address.mapOpeningTime.setOnClickListener { holder.onMapAndOpeningClick() }
        } else if (holder is DeliveryMethodViewHolder) {
            val binding = holder.binding
            binding.titleView.text =
                holder.itemView.context.getString(StringResources.delivery_method)
            val details = holder.deliveryNote
            // When the holder has a delivery note it replaces the method name; the method name is
            // shown only when the note is null.
            val methodText = details ?: holder.selectedDeliveryMethod
            binding.subtextView.text = methodText
        } else if (holder is ItemCollectionViewHolder) {
            val itemView = holder.itemView
            val context = itemView.context
            val binding = holder.binding
            binding.contentText.text = holder.selectedDeliveryMethod
            val builder = SpannableStringBuilder()
            val noUnqualifiedItems = holder.unqualifyNdccItems.isEmpty()
            val infoBox = binding.infoBox
            // An empty unqualified list gives a blue bar and the ready-email message; any
            // unqualified item gives a warning bar and a tappable link to collection dates.
            if (noUnqualifiedItems) {
                // The info box takes the bar colour as an int, so the enum's ordinal is passed.
                infoBox.leftBarColor = CloseableInfoBoxView.BarColor.BLUE.ordinal
                builder.append(context.getString(StringResources.next_day_cc_email_when_ready_info))
            } else {
                infoBox.leftBarColor = CloseableInfoBoxView.BarColor.WARNING.ordinal
                val linkText = itemView.context.getString(StringResources.next_day_cc_show_collection_dates)
                // Kotlin evaluates the receiver chain before the arguments, so builder.length is
                // read after all three appends and the span covers just the link text; for a
                // 40-character builder with a 10-character link, the span runs from 30 to 40.
                builder.append(itemView.context.getString(StringResources.next_day_cc_unqualify_items_info))
                    .append("\n\n")
                    .append(linkText)
                    .setSpan(
                        LinkClickableSpan(holder, context),
                        builder.length - linkText.length,
                        builder.length,
                        0
                    )
            }
            // The message gets an immutable SpannedString that keeps the LinkClickableSpan.
            infoBox.message = SpannedString.valueOf(builder)
        } else if (holder is PayerCardViewHolder) {
            val payment = holder.listener
            val creditRequest = payment?.payViaCreditRequest
            val itemView = holder.itemView
            val binding = holder.binding
            // There are three cases: a part-payment credit request, a full credit request, or no
            // credit request, which means card. Only the card and part-payment cases call
            // bindPayerCard.
            if (creditRequest != null && creditRequest.partPaymentIndicator) {
                val paymentText = binding.tvOrderPaymentDetailsSubtext
                val format = itemView.context.getString(StringResources.confirmation_pay_part)
                // A null brand name is formatted as an empty string rather than the text null.
                val description = payment?.creditDisplayBrandName ?: ""
                paymentText.text = String.format(format, description)
                holder.bindPayerCard()
            } else if (payment?.payViaCreditRequest != null) {
                val paymentText = binding.tvOrderPaymentDetailsSubtext
                val format = itemView.context.getString(StringResources.confirmation_pay_credit)
                val description = payment?.creditDisplayBrandName ?: ""
                paymentText.text = String.format(format, description)
                // A full credit payment has no card, so the card text and card-type image are
                // hidden.
                binding.tvOrderCardDetails.visibility = View.GONE
                binding.imgvOrderCardType.visibility = View.GONE
            } else {
                binding.tvOrderPaymentDetailsSubtext.text =
                    itemView.context.getString(StringResources.confirmation_pay_card)
                holder.bindPayerCard()
            }
            // The card details view is marked sensitive in all three cases, including when it is
            // hidden.
            val cardDetails = binding.tvOrderCardDetails
            cardDetails.markViewSensitive()
        } else if (holder is BannerViewHolder) {
            val binding = holder.binding
            binding.itemsSummaryText.text =
                holder.itemView.context.getString(StringResources.you_have_ordered)
            binding.editBagButton.visibility = View.GONE
        } else if (holder is ExpressDeliveryViewHolder) {
            holder.bindItem(row.bagObject)
        } else if (holder is FreeGiftViewHolder) {
            holder.bind(row.bagObject)
        } else if (holder is ReturnMessageViewHolder) {
            holder.bind()
        } else if (holder is ContinueShoppingViewHolder) {
            holder.binding.container.setOnClickListener { holder.onContinueShoppingClickListener() }
        } else if (holder is ListenerViewHolder) {
            val payment = holder.listener
            val creditRequest = payment?.payViaCreditRequest
            val itemView = holder.itemView
            val paymentText: String
            // The part-payment Google Pay wording needs both a credit request and a digital auth
            // response; otherwise the plain Google Pay text is used.
            if (creditRequest != null && payment?.digitalAuthResponse != null) {
                val format = itemView.context.getString(StringResources.confirmation_pay_part_gpay)
                val description = payment?.creditDisplayBrandName ?: ""
                paymentText = String.format(format, description)
            } else {
                paymentText = itemView.context.getString(StringResources.confirmation_pay_gpay)
            }
            // The trailing spaces leave room for the Google Pay mark drawn over the last character
            val builder = SpannableStringBuilder(paymentText + "  ")
            // The image span covers only the last character. For a 4-character text the builder
            // holds 6 characters and the span runs from 5 to 6, so the first added space separates
            // the text from the mark.
            builder.setSpan(
                ImageSpan(itemView.context, DrawableIds.ic_payment_google_mark),
                builder.length - 1,
                builder.length,
                18
            )
            // The SPANNABLE buffer type keeps the image span when the text is set.
            holder.binding.gpayText.setText(builder, TextView.BufferType.SPANNABLE)
        } else if (holder is PaymentSummaryViewHolder) {
            val composeView = holder.binding.composeView
            // This row's content is drawn by the holder's Content composable inside the layout's
            // ComposeView.
            composeView.setContent { holder.Content() }
        }
    }

    /**
     * Each view type inflates its own binding and gives the holder the constructor values it
     * needs. An unknown type is logged and falls back to the return message layout, so the list
     * still gets a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = OrderConfirmationBinding.inflate(inflater, parent)
                PlaceholderViewHolder(binding)
            }
            1 -> {
                val binding = CheckoutOrderDateDetailsBinding.inflate(inflater, parent)
                PriceViewHolder(binding, orderTotal)
            }
            2 -> {
                val binding = ItemCheckoutOrderDetailsBinding.inflate(inflater, parent)
                AddressViewHolder(binding, addressTitle, addressContent)
            }
            3 -> {
                val binding = CheckoutNdccAddressItemBinding.inflate(inflater, parent)
                // Action 0 makes ConfirmationCallback open the parcel shop kept in the shared
                // checkout view model.
                val shopDetailsCallback = ConfirmationCallback(this, 0)
                ShopViewHolder(binding, nextDayCCDistance, addressContent, shopDetailsCallback)
            }
            4 -> {
                val binding = ItemCheckoutOrderDetailsBinding.inflate(inflater, parent)
                DeliveryMethodViewHolder(binding, selectedDeliveryMethod, deliveryMethodDetails)
            }
            5 -> {
                val binding = CheckoutNdccDeliveryMethodBinding.inflate(inflater, parent)
                // Action 1 makes ConfirmationCallback show nextDayCCUnqualifyItems with the shared
                // delivery response.
                val unqualifiedItemsCallback = ConfirmationCallback(this, 1)
                ItemCollectionViewHolder(
                    binding,
                    selectedDeliveryMethod,
                    nextDayCCUnqualifyItems,
                    unqualifiedItemsCallback
                )
            }
            6 -> {
                val binding = OrderPaymentBinding.inflate(inflater, parent)
                PayerCardViewHolder(binding, payment)
            }
            7 -> {
                val binding = OrderSummaryEditBagBinding.inflate(inflater, parent)
                BannerViewHolder(binding)
            }
            8 -> {
                val binding = ItemOrderSummaryProductBinding.inflate(inflater, parent)
                ExpressDeliveryViewHolder(binding)
            }
            9 -> {
                val binding = ReturnMessageBinding.inflate(inflater, parent)
                ReturnMessageViewHolder(binding)
            }
            10 -> {
                val binding = ContinueShoppingBinding.inflate(inflater, parent)
                // Action 2 falls into ConfirmationCallback's default branch, which finishes the
                // checkout activity and navigates home with a cleared back stack.
                val continueShoppingCallback = ConfirmationCallback(this, 2)
                ContinueShoppingViewHolder(binding, continueShoppingCallback)
            }
            11 -> {
                val binding = GooglePayOrderPaymentBinding.inflate(inflater, parent)
                ListenerViewHolder(binding, payment)
            }
            12 -> {
                val binding = OrderSummaryFreeGiftProductBinding.inflate(inflater, parent)
                val context = parent.context
                FreeGiftViewHolder(binding, context)
            }
            13 -> {
                val binding = OrderConfirmationRoktBinding.inflate(inflater, parent)
                val authRepo = MainApplication.getInstance().authRepository
                // This layout requires the auth repository to be AuthRepositoryImpl and the
                // current state to be LoggedInAuthState; either cast throws a ClassCastException
                // otherwise.
                val authState = (authRepo as AuthRepositoryImpl).authState.value as LoggedInAuthState
                val bagItems = ArrayList<BagObject>()
                // The bag items handed to the summary are gathered from the rows' bagObject values
                // in list order, and rows without one are skipped.
                for (row in confirmationDetails) {
                    val bagObject = row.bagObject
                    if (bagObject != null) {
                        bagItems.add(bagObject)
                    }
                }
                PaymentSummaryViewHolder(binding, authState, orderTotal, paymentType, currency, orderNumber, bagItems)
            }
            else -> {
                // The fallback reuses the return message layout and holder rather than throwing.
                AppLogger.d("unexpected item type in CheckoutConfirmationAdapter")
                val binding = ReturnMessageBinding.inflate(inflater, parent)
                ReturnMessageViewHolder(binding)
            }
        }
    }
}
