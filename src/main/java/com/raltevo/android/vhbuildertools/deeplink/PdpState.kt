package com.raltevo.android.vhbuildertools.deeplink

/**
 * The product page's state as ProductViewModel holds it (its lateinit pdpState); no caller reads a
 * member of it yet.
 */
class PdpState
