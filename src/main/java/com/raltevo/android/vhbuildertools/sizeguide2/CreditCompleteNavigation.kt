package com.raltevo.android.vhbuildertools.sizeguide2

import com.raltevo.android.vhbuildertools.credit4.CreditCardDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

/**
 * An accepted credit agreement opens the completion screen:
 * the argument is the credit check response.
 */
class CreditCompleteNavigation(
    val navigator: DestinationsNavigator
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val response = obj as CreditCheckResponse
        navigator.navigate(CreditCardDestination.buildRequest(response), null, null)
    }
}
