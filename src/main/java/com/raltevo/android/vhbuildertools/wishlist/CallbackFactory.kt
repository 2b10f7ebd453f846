package com.raltevo.android.vhbuildertools.wishlist

/**
 * Completion callback built by kind (27: the recently-viewed records were deleted; 1: the product
 * list adapter's lazy value). Callers only wait for it to run; no kind carries further work.
 */
class CallbackFactory(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
