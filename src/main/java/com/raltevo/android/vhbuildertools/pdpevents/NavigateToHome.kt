package com.raltevo.android.vhbuildertools.pdpevents

/**
 * Navigation event beside NavigateToBag: the host opens the home tab (credit/LambdaDispatcher kind 10).
 */
object NavigateToHome : ConstructorLockedBase() {
    override fun toString(): String = "NavigateToHome"
}
