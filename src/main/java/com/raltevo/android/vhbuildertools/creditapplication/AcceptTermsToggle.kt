package com.raltevo.android.vhbuildertools.creditapplication

/**
 * The agreement screen's terms checkbox changed; checked is its new value.
 */
class AcceptTermsToggle(@JvmField val checked: Boolean) : CreditApplicationAction()
