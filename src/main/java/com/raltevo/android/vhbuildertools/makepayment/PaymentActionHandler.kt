package com.raltevo.android.vhbuildertools.makepayment

import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

class PaymentActionHandler(val fragment: ChooseAmountFragment, val index: Int) : Function0<Any> {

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
