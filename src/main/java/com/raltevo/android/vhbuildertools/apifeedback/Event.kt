package com.raltevo.android.vhbuildertools.apifeedback

/**
 * Wraps a value posted through LiveData that is acted on once: getContentIfNotHandled gives the
 * content on the first read and null after that, so a value redelivered to a new observer (for
 * example after a configuration change) runs nothing twice. peekContent and content read it
 * without consuming it.
 */
open class Event<out T>(@JvmField val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
