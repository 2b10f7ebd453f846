package com.raltevo.android.vhbuildertools.plp

/**
 * Kept as a function object so it can be passed where a plain callback is expected.
 */
class OnBackClickReference(private val viewModel: SearchViewModel) : () -> Unit {
    // The view model's back handler does nothing.
    override fun invoke() {
    }
}
