package com.raltevo.android.vhbuildertools.makepayment

import android.view.View
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

class PaymentActionHandler(val fragment: ChooseAmountFragment, val index: Int = ChooseAmountFragment.DEFAULT_INDEX) : Function0<Any> {

    /**
     * Clicks of the choose-amount screen, by the clicked view: the close icon, the minimum-payment
     * row (headerLayout), the current-balance row (contentLayout), the other-amount row
     * (footerLayout), the two continue buttons and the up-to-date action button run the matching
     * PaymentClickListener kind.
     */
    fun handleClick(view: View) {
        val binding = fragment.binding
        val kind = when (view) {
            binding.iconTwo -> 1
            binding.headerLayout -> 0
            binding.contentLayout -> 2
            binding.footerLayout -> 3
            binding.buttonState.saveButton -> 4
            binding.buttonState.cancelButton -> 5
            else -> -1
        }
        PaymentClickListener(fragment, kind).onClick(view)
    }

    /**
     * Index 0 opens the session URL in a web view and returns Unit; any other index returns a new
     * PriceFormatter.
     */
    override fun invoke(): Any {
        when(index){
            0->UrlWebViewActivity.launch(
                fragment.requireContext(),
                // The missing-email sheet opens the account's contact details page, under the brand's base URL.
                fragment.sessionPreferences.baseUrl + (fragment.sessionPreferences.configModel?.contactDetailsUrl ?: ""),
                false
            )
            else ->return PriceFormatter(fragment.requireContext())
        }
        return Unit
    }
}
