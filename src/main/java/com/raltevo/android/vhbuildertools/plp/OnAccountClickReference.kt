package com.raltevo.android.vhbuildertools.plp

/**
 * Kept as a callback object with the same shape as the other view model references.
 */
class OnAccountClickReference(private val viewModel: SearchViewModel) : () -> Unit {
    // The view model's account handler does nothing.
    override fun invoke() {
    }
}
