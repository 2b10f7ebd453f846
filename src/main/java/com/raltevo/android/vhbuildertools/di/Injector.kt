package com.raltevo.android.vhbuildertools.di

/**
 * Called from OtherAmountFragment's constructor. The fragment's fields are injected by its Hilt
 * base (otheramount/BasePaymentFragment.inject) when it is attached, which is before
 * onViewCreated reads them; a fragment has no component before it is attached, so there is
 * nothing to set up here yet.
 */
object Injector {
    fun initialize() {
    }
}
