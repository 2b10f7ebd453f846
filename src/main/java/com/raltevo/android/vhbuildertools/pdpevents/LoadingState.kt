package com.raltevo.android.vhbuildertools.pdpevents

/**
 * The product page while its product is being fetched (or has no variant yet); carries no
 * be-inspired section.
 */
object LoadingState : PdpUiState() {
    override val analytics: BeInspiredSection? = null
}
