package com.raltevo.android.vhbuildertools.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Bound reference to DestinationsNavigator.navigateUp on the given navigator; its Boolean result is
 * dropped and Unit returned.
 */
class NavigateUpReference(navigator: Any?) :
    AdaptedFunctionReference(0, navigator, DestinationsNavigator::class.java, "navigateUp", "navigateUp()Z", 8),
    Function0<Any?> {
    override fun invoke(): Any? {
        (receiver as DestinationsNavigator).navigateUp()
        return Unit
    }
}
