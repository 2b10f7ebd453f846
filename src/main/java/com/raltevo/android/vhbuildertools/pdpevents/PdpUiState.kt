package com.raltevo.android.vhbuildertools.pdpevents

/**
 * Root of the product page's screen states; each state may carry the be-inspired section that
 * analytics reports for it.
 */
abstract class PdpUiState {
    abstract val analytics: BeInspiredSection?
}
