package com.raltevo.android.vhbuildertools.state

/**
 * What a deep link routes to. Some cases are Java classes (Idle, Failure, ...) that call
 * super(null), so the class is abstract with an ignored marker parameter rather than sealed.
 */
abstract class DeepLinkDestination(@Suppress("UNUSED_PARAMETER") marker: Any? = null)
