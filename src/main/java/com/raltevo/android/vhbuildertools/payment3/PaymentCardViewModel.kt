/*
 * Holds the UI state of a payment-card form in LiveData backed by one SavedStateHandle. One
 * CardInputState keeps the entered values and a second keeps per-field error messages. bindCard
 * fills the form from a stored card response, parses its yyyyMM expiry and decides whether the
 * user must re-enter it, while setNewCardMode clears inputs, errors and the billing address for a
 * fresh card. countInvalidFields reads the error fields and billing-address flags and publishes
 * the total through numberOfErrors. Several colour and drawable fields have no initial value until
 * one of the two setup methods runs.
 */
package com.raltevo.android.vhbuildertools.payment3

import androidx.lifecycle.SavedStateHandle
import android.content.Context
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.addressapi.AddressApi
import com.raltevo.android.vhbuildertools.address2.AddressViewModel2
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.cardscheme.CardScheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.format.DateTimeFormat
import com.raltevo.android.vhbuildertools.deeplink.DateUtils
import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.i60.PaymentCardResponse
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import java.text.ParseException
import java.util.Locale
import org.joda.time.LocalDate

class PaymentCardViewModel(val savedStateHandle: SavedStateHandle) {

    /**
     * Counts non-empty error messages plus one for an unanswered billing-address question,
     * resetting numberOfErrors to zero before publishing the new total. A null error field never
     * counts, because null?.isEmpty() == false is false. Example: a card number error "Invalid", a
     * cvv error "" and all three address flags false give 2.
     */
    fun countInvalidFields(): Int {
        numberOfErrors.setValue(ZERO)
        // cardNumber
        val f1 = cardError.cardNumber.value?.isBlank() == false

        // cardToken
        val f2 = cardError.cardToken.value?.isEmpty() == false

        // security code
        val f3 = cardError.cvv.value?.isEmpty() == false

        // expiry month
        val f4 = cardError.expiryMonth.value?.isEmpty() == false

        // expiry year
        val f5 = cardError.expiryYear.value?.isEmpty() == false

        //Name on card
        val f6 = cardError.nameOnCard.value?.isEmpty() == false

        //Address
        val f7 = isUseSavedBillAddress.value == false && isBillEqualDefaultAddressNo.value == false && isBillEqualDefaultAddressYes.value == false

        // The address term counts only when all three flags are exactly false; a null flag keeps
        // it from counting.
        val count = listOf(f1, f2, f3, f4, f5, f6, f7).count { it }
        numberOfErrors.setValue(count)
        return count
    }

    val fetchPaymentOption = savedStateHandle.getLiveData("fetch_payment_option", true)

    /**
     * Both instances share savedStateHandle, and their prefixes keep the keys apart, for example
     * cardInput_cvv and cardError_cvv.
     */
    val cardInput = CardInputState(savedStateHandle, "cardInput")
    val cardError = CardInputState(savedStateHandle, "cardError")

    val cvvSubText = savedStateHandle.getLiveData<String>("paymentCard_cvvSubText")

    val showNewCardHeader = savedStateHandle.getLiveData("paymentCard_showNewCardHeader", false)
    val isUseSavedCardDetails = savedStateHandle.getLiveData("paymentCard_isUseSavedCardDetails", true)
    val cardDetailsBgColor = savedStateHandle.getLiveData<Int>("paymentCard_cardDetailsBgColor")
    val isNeedInputExpiryDate = savedStateHandle.getLiveData("paymentCard_isNeedInputExpiryDate", false)

    /**
     * Starts at ZERO when the handle has no value for this key; being private, it changes only
     * through countInvalidFields.
     */
    private val numberOfErrors = savedStateHandle.getLiveData("paymentCartNumberOfErrors", ZERO)
    val isCardServiceError = savedStateHandle.getLiveData("paymentCard_isCardServiceError", false)

    val cardEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Shares this model's handle; bindCard fills its confirmed full address and setNewCardMode
     * clears it.
     */
    @JvmField val billAddressInput = AddressViewModel2(savedStateHandle).apply {
        isBillingAddress = true
    }
    val isUseSavedBillAddress = savedStateHandle.getLiveData("paymentCard_isUseSavedBillAddress", true)
    val savedCardDetails = savedStateHandle.getLiveData("paymentCard_savedCardDetails", "")
    val savedCardDrawableId =
        savedStateHandle.getLiveData("paymentCard_savedCardDrawableId", DrawableIds.ic_payment_visa_light)

    val isBillEqualDefaultAddressYes = savedStateHandle.getLiveData("paymentCard_isBillEqualDefaultAddressYes", false)
    val isBillEqualDefaultAddressNo = savedStateHandle.getLiveData("paymentCard_isBillEqualDefaultAddressNo", false)
    val isBillAddressQuestionError = savedStateHandle.getLiveData("paymentCard_isBillAddressQuestionError", false)

    val billAddressQuestionTextColor = savedStateHandle.getLiveData<Int>("paymentCard_billAddressQuestionTextColor")
    val billAddressConfirmationYesButton = savedStateHandle.getLiveData<Int>("paymentCard_billAddressConfirmationYesButton")
    val billAddressConfirmationNoButton = savedStateHandle.getLiveData<Int>("paymentCard_billAddressConfirmationNoButton")
    val billAddressConfirmed = savedStateHandle.getLiveData<Boolean>("paymentCard_billAddressConfirmed")

    val scdCheckBox = ToggleStateHolder(savedStateHandle, "scdCB", true, true)
    val dpmCheckBox = ToggleStateHolder(savedStateHandle, "dpmCB", false, true)

    /**
     * Read once at construction, with true as the default; assigning this var afterwards does not
     * write to savedStateHandle.
     */
    var lastCardOptionIsGPay: Boolean = savedStateHandle.get<Boolean>("lastCardOptionIsGPay") ?: true

    @JvmField val optionsCardSelected = savedStateHandle.getLiveData("optionsCardSelected", false)
    @JvmField val optionsGPaySelected = savedStateHandle.getLiveData("optionsGPaySelected", true)
    val optionsPreSelectedEventSent = savedStateHandle.getLiveData("optionsPreSelectedEventSent", false)

    /**
     * Switches the form to a saved card. It clears errors, resets colours and the unconfirmed
     * billing-address buttons, and copies the token, holder name and a masked number into
     * cardInput. The Context resolves the colours and the expiry label text.
     */
    fun bindCard(context: Context, card: PaymentCardResponse) {
        cardError.clearFields()
        showNewCardHeader.setValue(false)
        cardDetailsBgColor.setValue(ContextCompat.getColor(context, ColorIds.nb_white))
        isUseSavedCardDetails.setValue(true)
        isUseSavedBillAddress.setValue(true)
        billAddressQuestionTextColor.setValue(ContextCompat.getColor(context, ColorIds.black))
        billAddressConfirmationYesButton.setValue(DrawableIds.btn_blue_rounded_selector_grey100)
        billAddressConfirmationNoButton.setValue(DrawableIds.btn_blue_rounded_selector_grey100)
        billAddressConfirmed.setValue(false)

        scdCheckBox.setFlags(false, false)
        // The second flag is true unless the card is marked as default; a null indicator counts as
        // not default.
        dpmCheckBox.setFlags(false, !(card.defaultCardIndicator ?: false))

        cardInput.cardToken.setValue(card.token)
        cardInput.nameOnCard.setValue(card.billingAddress?.cardHoldersName ?: "")
        cardInput.cardNumber.setValue(
            PaymentHelpers.maskCardNumber(
                card.bin ?: "", card.panSuffix ?: "", true, true
            )
        )

        // Parses expiryDate with the pattern yyyyMM into (year, month), so "202407" becomes (2024,
        // 7). A null date or one the parser rejects yields null instead of throwing.
        val month_year = try {
            card.expiryDate?.let { DateTimeFormat.forPattern("yyyyMM").withLocale(Locale.ENGLISH).parseLocalDate(it) }?.let {
                Pair(it.year, it.monthOfYear)
            }
        } catch (e: ParseException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }

        when {
            // A parsed date goes on to the expiry check. A missing or unparseable date falls to
            // the else branch, which clears the expiry fields and requires input.
            month_year != null && card.expiryDate != null -> {
                isNeedInputExpiryDate.setValue(DateUtils.isExpired(card.expiryDate))

                // When expired, the expiry inputs are emptied and cardEvent fires after 250 ms.
                if (isNeedInputExpiryDate.value == true) {
                    cardInput.expiryYear.setValue("")
                    cardInput.expiryMonth.setValue("")

                    // The coroutine runs on the IO dispatcher, off the main thread, so it uses
                    // postValue rather than setValue. The scope is created here and is not tied to
                    // this model's lifetime.
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(250)
                        cardEvent.postValue(Event(true))
                    }
                } else {
                    cardInput.expiryYear.setValue(month_year.first.toString())
                    month_year.second.toString().let {
                        // Pads one-digit months: month 7 becomes "07", and month 11 stays "11".
                        cardInput.expiryMonth.setValue(if (it.length <= 1) ("0$it") else it)
                    }
                    //Clear Error
                    cardError.expiryYear.setValue("")
                    cardError.expiryMonth.setValue("")
                }
            }
            else -> {
                cardInput.expiryYear.setValue("")
                cardInput.expiryMonth.setValue("")

                //Clear Error
                cardError.expiryYear.setValue("")
                cardError.expiryMonth.setValue("")

                isNeedInputExpiryDate.setValue(true)
            }
        }

        // Builds the summary line from the number masked with both flags false. When a date
        // parsed, it adds a space, the expiry label and the first of that month formatted as
        // MM/yy, so (2024, 7) ends in "07/24". Without a date, only the masked number is shown.
        savedCardDetails.setValue(
            PaymentHelpers.maskCardNumber(card.bin ?: "", card.panSuffix ?: "", false, false) +
                    (month_year?.let {
                        " " + context.getString(
                            StringResources.card_expiry_text
                        ) + LocalDate(it.first, it.second, 1).toString("MM/yy")
                    } ?: "")
        )

        // Picks the icon of the CardScheme whose code equals cardType; no match or a null type
        // gives 0.
        savedCardDrawableId.setValue(
            card.cardType
                ?.let { type -> CardScheme.values().find { it.code == type } }?.iconResId ?: 0
        )

        // A card without a billing address leaves the confirmed address as an empty string.
        billAddressInput.fullAddressConfirmed.setValue(
            card.billingAddress?.let { AddressApi.fullAddress(it) } ?: ""
        )
    }

    /**
     * Switches the form to entering a new card. The header shows when either mask flag is true,
     * the background becomes transparent, expiry input is required, and inputs, errors and the
     * billing address are cleared. Unlike bindCard, it leaves savedCardDetails and
     * savedCardDrawableId unchanged.
     */
    fun setNewCardMode(context: Context, maskParent: Boolean, maskChild: Boolean) {
        showNewCardHeader.setValue(maskParent || maskChild)
        cardDetailsBgColor.setValue(ContextCompat.getColor(context, ColorIds.transparent))
        isUseSavedCardDetails.setValue(false)
        isNeedInputExpiryDate.setValue(true)
        isUseSavedBillAddress.setValue(false)

        billAddressQuestionTextColor.setValue(ContextCompat.getColor(context, ColorIds.black))
        billAddressConfirmationYesButton.setValue(DrawableIds.btn_blue_rounded_selector_grey100)
        billAddressConfirmationNoButton.setValue(DrawableIds.btn_blue_rounded_selector_grey100)
        billAddressConfirmed.setValue(false)

        scdCheckBox.setFlags(true, true)
        dpmCheckBox.setFlags(false, true)

        cardInput.clearFields()
        cardError.clearFields()
        billAddressInput.clearFields()
    }

    companion object {
        /**
         * Initial and reset value of numberOfErrors.
         */
        const val ZERO = 0
    }
}
