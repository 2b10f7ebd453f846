package com.raltevo.android.vhbuildertools.credit

import kotlin.Unit
import com.raltevo.android.vhbuildertools.credit4.CreditApplicationStepTwoScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * A passed credit check opens step two: the receiver is the
 * DestinationsNavigator; the arguments are the customer name, address and credit check response.
 */
class StepTwoNavigation(
    private val receiver: Any
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val customerName = arg1 as String
        val customerAddress = arg2 as Address
        val response = arg3 as CreditCheckResponse
        // Mode 0: name, address and credit check response build the result direction, then
        // navigate with no options.
        val direction = CreditApplicationStepTwoScreenDestination.createRoute(customerName, customerAddress, response)
        (receiver as DestinationsNavigator).navigate(direction)
        return Unit
    }
}
