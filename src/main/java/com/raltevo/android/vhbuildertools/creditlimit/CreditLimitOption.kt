package com.raltevo.android.vhbuildertools.creditlimit

/**
 * The credit limit increase choice on the credit limit screen. NONE until the user picks one;
 * continuing with NONE is refused (UiEventDispatcher kind 6).
 */
enum class CreditLimitOption {
    KEEP_IT_SIMPLE,
    ASK_ME_EVERYTIME,
    NONE,
}
