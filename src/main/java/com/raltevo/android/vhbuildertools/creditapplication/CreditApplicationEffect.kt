package com.raltevo.android.vhbuildertools.creditapplication

/**
 * Base of the one-off effects a credit application screen passes to its callback (DocumentState).
 */
sealed class CreditApplicationEffect
