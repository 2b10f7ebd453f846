package com.raltevo.android.vhbuildertools.sizeguide2

import com.raltevo.android.vhbuildertools.credit4.CreditCardDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as ConsentNavigator
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

/**
 * An accepted credit agreement opens the completion screen (moved from EventMapper variant 1):
 * the argument is the credit check response.
 */
class CreditCompleteNavigation(
    val navigator: ConsentNavigator
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val response = obj as CreditCheckResponse
        val f1 = CreditCardDestination.buildRequest(response)
        navigator.navigate(f1, null, null)
    }
}
