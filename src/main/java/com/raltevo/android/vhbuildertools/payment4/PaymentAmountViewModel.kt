package com.raltevo.android.vhbuildertools.payment4

import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.raltevo.android.vhbuildertools.resources3.StringResources
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal

class PaymentAmountViewModel(private val savedState: SavedStateHandle) : PaymentViewModel2(savedState) {

    /**
     * Each balance is read back from the saved state on creation and falls back to zero when no
     * earlier value was stored.
     */
    var minimumBalance: BigDecimal = savedState.get<BigDecimal>("minimumBalance") ?: BigDecimal.ZERO
    var currentBalance: BigDecimal = savedState.get<BigDecimal>("currentBalance") ?: BigDecimal.ZERO

    /**
     * Each flag is backed by the saved-state entry under its key, so a restored screen shows the
     * last published value; both payment options start unselected and both balances start
     * clickable.
     */
    @JvmField val minimumPaymentSelected: MutableLiveData<Boolean> = savedState.getLiveData("isMinimumPaymentSelected", false)
    @JvmField val currentBalancePaymentSelected: MutableLiveData<Boolean> = savedState.getLiveData("isCurrentBalancePaymentSelected", false)
    @JvmField val warningInfoBoxVisible: MutableLiveData<Boolean> = savedState.getLiveData("showWarningInfoBox", false)
    @JvmField val greenInfoBoxVisible: MutableLiveData<Boolean> = savedState.getLiveData("showGreenInfoBox", false)
    val otherAmountObserver: MutableLiveData<Double?> = savedState.getLiveData("otherAmountObserver", null)
    val otherAmountContinueBtnVisibleObserver: MutableLiveData<Boolean> = savedState.getLiveData("otherAmountContinueBtnVisibleObserver", false)
    @JvmField val paymentsUpToDateObserver: MutableLiveData<Boolean> = savedState.getLiveData("paymentsUpToDateObserver", false)
    @JvmField val currentBalanceClickableObserver: MutableLiveData<Boolean> = savedState.getLiveData("currentBalanceClickableObserver", true)
    @JvmField val minBalanceClickableObserver: MutableLiveData<Boolean> = savedState.getLiveData("minBalanceClickableObserver", true)
    @JvmField val greenInfoBoxText: MutableLiveData<String> = savedState.getLiveData("greenInfoBoxText", "")
    /** Whether the other-amount option was chosen (set by the choose-amount option clicks). */
    val otherAmountSelected: MutableLiveData<Boolean> = savedState.getLiveData("isOtherAmountSelected", false)
    /** Whether one of the offered amounts (minimum payment or current balance) is selected. */
    @JvmField val payAmountSelected = MediatorLiveData<Boolean>().apply {
        addSource(minimumPaymentSelected) { value = it == true || currentBalancePaymentSelected.value == true }
        addSource(currentBalancePaymentSelected) { value = it == true || minimumPaymentSelected.value == true }
    }
    /** Fires when the chosen amount's payment is submitted; the screen then moves to the confirmation. */
    val submitEvent = MutableLiveData<Any>()
    /** The choose-amount screen's title, as a string resource (the screen's "Choose amount" title). */
    val titleLive: LiveData<Int> = MutableLiveData(StringResources.choose_amount)
    /** Posted by the other-amount screen's continue clicks (otheramount/ClickHandler 0 and 4); the screen then shows its confirmation sheet. */
    val confirmationRequested = MutableLiveData<Any>()
    /** Posted when the other-amount screen's entry is cleared (its clear button); the screen then shows the full balance again. */
    val resetAmount = MutableLiveData<Any>()
    /** The other-amount screen observes it, with nothing to do yet; nothing posts it. */
    val paymentDateRequested = MutableLiveData<Any>()


    /**
     * Writes every field back under the same key it is read from. A key that differs here from its
     * declaration would be lost on restore.
     */
    override fun saveState() {
        super.saveState()

        // The balances are plain properties rather than saved-state entries, so they survive only
        // through these explicit writes.
        savedState["minimumBalance"] = this@PaymentAmountViewModel.minimumBalance
        savedState["currentBalance"] = this@PaymentAmountViewModel.currentBalance
        savedState["isMinimumPaymentSelected"] = minimumPaymentSelected.value
        savedState["isCurrentBalancePaymentSelected"] = currentBalancePaymentSelected.value
        savedState["showWarningInfoBox"] = warningInfoBoxVisible.value
        savedState["showGreenInfoBox"] = greenInfoBoxVisible.value
        savedState["otherAmountObserver"] = otherAmountObserver.value
        savedState["otherAmountContinueBtnVisibleObserver"] = otherAmountContinueBtnVisibleObserver.value
        savedState["paymentsUpToDateObserver"] = paymentsUpToDateObserver.value
        savedState["currentBalanceClickableObserver"] = currentBalanceClickableObserver.value
        savedState["minBalanceClickableObserver"] = minBalanceClickableObserver.value
        savedState["greenInfoBoxText"] = greenInfoBoxText.value
        savedState["isOtherAmountSelected"] = otherAmountSelected.value
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Does nothing while the Google Pay flag is off, leaving the payment fields as they were.
     */
    fun syncPaymentState() {
        // Copy the repository's payment details into the observable state.
        if (FeatureFlags.isGooglePayEnabled()) {
            val repo = accountRepository
            this.midDetailsResponseLive.value = repo.midDetailsResponse
            this.gPayInitTradingTitleId = repo.gPayInitTradingTitleId
            this.isGPayAvailableLive.value = repo.isGPayAvailable
        }
    }
}
