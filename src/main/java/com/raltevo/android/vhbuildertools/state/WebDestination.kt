package com.raltevo.android.vhbuildertools.state

/**
 * Fallback deep-link result holding the whole original URI as text.
 */
class WebDestination(val url: String) : DeepLinkDestination()
