/*
 * Holds the credit-payment section's state, most of it LiveData bound to a SavedStateHandle. Three
 * CharSequence LiveData are rebuilt by init from HTML strings stored in the handle.
 * remainingCredit is computed on every read from creditDetails and the cart total from
 * CartService. combinedState derives a two-flag list from the card-only and credit-error flags
 * together with CartService checks.
 */
package com.raltevo.android.vhbuildertools.payment3

import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.credit3.CreditDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.HtmlHelper
import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.tracking.combineWith
import java.math.BigDecimal

class PaymentCreditViewModel(
    val savedStateHandle: SavedStateHandle,
    private val analyticsService: AnalyticsService? = null
) {

    /**
     * Read once at construction; assigning it later does not update the handle.
     */
    var creditDetails: CreditDetailsResponse? = savedStateHandle.get<CreditDetailsResponse>("paymentCredit_creditDetails")

    /**
     * Subtracts the available-to-spend amount from the cart total, each falling back to zero when
     * null. A total of 150 with 100 available gives 50, while 200 available gives -50, so the
     * result can be negative.
     */
    val remainingCredit: BigDecimal
        get() = (creditDetails?.getAgreementDetails()?.getAvailableToSpend()
            ?: BigDecimal.ZERO)
            .let { creditApplied ->
                (CartService.instance.calculateCartTotal(null, true) ?: BigDecimal.ZERO) - creditApplied
            }


    @JvmField val checkoutContent = savedStateHandle.getLiveData<String>("paymentCredit_checkoutContent")
    val availableSpendText = savedStateHandle.getLiveData<String>("paymentCredit_availableSpendText")
    val brandDrawableId = savedStateHandle.getLiveData<Int>("paymentCredit_brandDrawableId")
    @JvmField val existPayWithTitle = savedStateHandle.getLiveData<String>("paymentCredit_existPayWithTitle")

    /**
     * A plain MutableLiveData not bound to the handle; init seeds it from the stored HTML string
     * when one exists.
     */
    @JvmField val exceedCreditLimitMessage = MutableLiveData<CharSequence>()
    val showCreditPromotion = savedStateHandle.getLiveData("paymentCredit_showCreditPromotion", true)

    @JvmField val isExistCreditCustomer = savedStateHandle.getLiveData("paymentCredit_isExistCreditCustomer", false)
    @JvmField val isCreditArrears = savedStateHandle.getLiveData("paymentCredit_isCreditArrears", false)
    @JvmField val arrearsWarningText = MutableLiveData<CharSequence>()
    @JvmField val arrearsAdminChargeText = MutableLiveData<CharSequence>()
    @JvmField val arrearsShowPhoneNumberMessage = savedStateHandle.getLiveData("arrearsShowPhoneNumberMessage", false)
    @JvmField val arrearsShowMakeAPaymentBtn = savedStateHandle.getLiveData("arrearsShowMakeAPaymentBtn", false)
    @JvmField val arrearsShowAlternativePaymentMessage =
        savedStateHandle.getLiveData("arrearsShowAlternativePaymentMessage", false)

    val isCardPaymentOnly = savedStateHandle.getLiveData("isCardPaymentOnly", false)
    val isCreditServiceError = savedStateHandle.getLiveData("isCreditServiceError", false)
    @JvmField val isPartPayment = savedStateHandle.getLiveData("paymentCredit_isPartPayment", false)

    @JvmField val phoneText = savedStateHandle.getLiveData<String>("paymentCredit_phoneText")

    /**
     * Yields [false, true] when card-only payment or a credit service error is set,
     * isCreditPayWithTodayOrActiveRAC returns false, or isFailedForReservationError returns true.
     * Otherwise it yields [true, false]. Null flags count as false.
     */
    val combinedState = isCardPaymentOnly.combineWith(isCreditServiceError) { isCardPaymentOnly, isCreditServiceError ->
        if ((isCardPaymentOnly ?: false) || (isCreditServiceError ?: false) || !CartService.instance.isCreditPayWithTodayOrActiveRAC() || CartService.instance.isFailedForReservationError()) {
            listOf(false, true)
        } else {
            listOf(true, false)
        }
    }

    /**
     * Converts each stored HTML string with HtmlHelper.fromHtmlTrimmed; an absent key leaves its
     * LiveData without a value.
     */
    init {
        savedStateHandle.get<String>("paymentCredit_exceedCreditLimitWarningText")?.let {
            exceedCreditLimitMessage.value = HtmlHelper.fromHtmlTrimmed(it, null)
        }

        savedStateHandle.get<String>("paymentCredit_arrearsWarningText")?.let {
            arrearsWarningText.value = HtmlHelper.fromHtmlTrimmed(it, null)
        }

        savedStateHandle.get<String>("paymentCredit_arrearsAdminChargeText")?.let {
            arrearsAdminChargeText.value = HtmlHelper.fromHtmlTrimmed(it, null)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
