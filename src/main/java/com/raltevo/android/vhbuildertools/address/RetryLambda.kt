package com.raltevo.android.vhbuildertools.address

import com.raltevo.android.vhbuildertools.credit4.ManualAddressDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** "Enter manually" of the address search: opens the manual address form. */
internal class RetryLambda(private val navigator: DestinationsNavigator) : () -> Unit {
    override fun invoke() {
        navigator.navigate(ManualAddressDestination)
    }
}
