/*
 * Carries a thrown error plus an optional numeric code (default 0), tag and message.
 */
package com.raltevo.android.vhbuildertools.deeplink

class ErrorResult(
    val error: Throwable,
    val code: Int = 0,
    tag: Any? = null,
    val message: String? = null
) : ValueHolder<Any?>(tag) {

    val localizedMessage = error.localizedMessage
}
