package com.raltevo.android.vhbuildertools.deeplink

/**
 * The product page's configuration as ProductViewModel holds it (its lateinit pdpConfig); no
 * caller reads a member of it yet.
 */
class PdpConfig
