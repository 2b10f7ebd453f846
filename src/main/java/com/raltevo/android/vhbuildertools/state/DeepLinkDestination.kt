package com.raltevo.android.vhbuildertools.state

/**
 * Sealed, so a when over the router's result can list every case.
 */
sealed class DeepLinkDestination
