/*
 * Observer callbacks for the choose-amount fragment, each index handling one kind of pushed value.
 * Each index casts the untyped value to the type it expects, and a different type throws
 * ClassCastException. Index 4 is the main data path. It takes credit details, stores the minimum
 * and current balances in the amount view model, and writes both as formatted text. It then sets
 * the up-to-date and clickable flags that PaymentClickListener reads before calling
 * updateAmountDisplay. The other indices set gpayAmountLive from a balance, refresh payments, show
 * the email-missing sheet or copy a loading flag.
 */
package com.raltevo.android.vhbuildertools.makepayment

import android.view.LayoutInflater
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.binding.EmailMissingBottomSheetBinding
import com.raltevo.android.vhbuildertools.credit3.CreditDetailsResponse
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import com.raltevo.android.vhbuildertools.resources3.StringResources
import java.math.BigDecimal

class PaymentStateHandler(val fragment: ChooseAmountFragment, val index: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index){
            0 -> {
                // A null or non-Boolean value throws here.
                val subState = value as Boolean
                if (subState){
                    // updateAmountDisplay runs whether or not the flag is true.
                    fragment.amountViewModel().gpayAmountLive.value = fragment.amountViewModel().currentBalance
                }
                fragment.updateAmountDisplay()
            }
            1 -> {
                val event = value as Event<*>
                // An Event with null content is ignored.
                if (event.content != null) {
                    fragment.refreshPayments()
                }
            }
            2 ->{
                val event = value as Event<*>
                if (event.content != null) {
                    // If the fragment has no context, it returns before emailErrorLive is reset or
                    // the sheet is built.
                    val context = fragment.context ?: return

                    fragment.amountViewModel().emailErrorLive.value = Event(false)

                    val sheetBinding = EmailMissingBottomSheetBinding.inflate(LayoutInflater.from(context))
                    // The context must be Hilt's FragmentContextWrapper, or the cast throws. The
                    // lambda runs PaymentActionHandler with index 0, which opens the contact
                    // details page.
                    fragment.paymentHelper.bindContactUs(
                        sheetBinding,
                        context as FragmentContextWrapper,
                        fragment.amountHelper,
                        { PaymentActionHandler(fragment,0)() }
                    )
                }
            }
            3->{
                val event = value as Event<*>
                // Null content leaves the loading value unchanged.
                val loading = event.content as Boolean?
                if (loading != null) {
                    fragment.paymentViewModel().loading.value = loading
                }
            }
            4 ->{
                val state = value as CreditDetailsResponse
                // Missing agreement details or a missing instalment count as zero.
                fragment.amountViewModel().minimumBalance = state.getAgreementDetails()?.getOutstandingInstalment() ?: BigDecimal.ZERO
                val formatter = fragment.nativeActivity?.textFormatter
                // Without a textFormatter, the fallback is the currency symbol string plus two
                // decimals, so 12.5 becomes the symbol followed by 12.50, with the separator
                // following the default locale.
                val formattedAmount =  formatter?.formatAmount(fragment.amountViewModel().minimumBalance,formatter.currencySymbol)?:(fragment.getString(StringResources.currency_symbol) + "%.2f".format(fragment.amountViewModel().minimumBalance))
                fragment.binding.ndccProductBagOrderNumberTextTitle.text = formattedAmount
                fragment.amountViewModel().currentBalance = state.getAgreementDetails()?.getOutstandingBalance()?: BigDecimal.ZERO
                val currentFormatter = fragment.nativeActivity?.textFormatter
                val formattedCurrentAmount = currentFormatter?.formatAmount(fragment.amountViewModel().currentBalance,currentFormatter.currencySymbol)?:(fragment.getString(StringResources.currency_symbol) + "%.2f".format(fragment.amountViewModel().currentBalance))
                fragment.binding.ndccProductBagOrderDeliveryTime.text = formattedCurrentAmount
                // Example: minimum 0 and current 0 go to the up-to-date branch; minimum 0 and
                // current 30 take the else branch, which leaves both rows clickable.
                val minBalanceZero = fragment.amountViewModel().minimumBalance <= BigDecimal(0)
                val currentBalanceZero = fragment.amountViewModel().currentBalance <= BigDecimal(0)
if (minBalanceZero && currentBalanceZero){
    val viewModel = fragment.amountViewModel()
    val context = fragment.requireContext()
    viewModel.minimumPaymentSelected.value = false
    viewModel.currentBalancePaymentSelected.value = false
    // Setting this to true makes PaymentClickListener index 1 finish the activity instead of
    // raising a close event.
    viewModel.paymentsUpToDateObserver.value = true
    viewModel.minBalanceClickableObserver.value = false
    viewModel.currentBalanceClickableObserver.value = false
    viewModel.warningInfoBoxVisible.value = false
    viewModel.greenInfoBoxVisible.value = true
    viewModel.paymentBtnEnabledLive.value = false
    viewModel.greenInfoBoxText.value = context.getString(StringResources.payments_up_to_date)
}else {
    // Only these three flags are reset here; the selections, info boxes and button keep their
    // previous values.
    fragment.amountViewModel().apply {
        paymentsUpToDateObserver.value = false
        minBalanceClickableObserver.value = true
        currentBalanceClickableObserver.value = true
    }
}

                // Any index outside 0 to 4 takes a Boolean and, when it is true, puts the minimum
                // balance into gpayAmountLive, mirroring index 0.
                fragment.updateAmountDisplay() }else                -> {val subState = value as Boolean
                if (subState){fragment.amountViewModel().gpayAmountLive.value = fragment.amountViewModel().minimumBalance}
                fragment.updateAmountDisplay()}
        }
    }
}
