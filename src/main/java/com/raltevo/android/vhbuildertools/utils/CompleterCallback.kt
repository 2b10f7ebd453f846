/*
 * Invoked with a deferred's completion cause, it maps the three outcomes onto the completer's
 * future: cancellation becomes cancel(true), any other throwable becomes setException, and a null
 * cause becomes set with the completed value. Each branch marks attemptedSetting before touching
 * the future. The three references are cleared only when the future accepts the outcome, so a
 * future that was already done keeps them.
 */
package com.raltevo.android.vhbuildertools.utils

import com.raltevo.android.vhbuildertools.coroutines.DeferredValue
import com.raltevo.android.vhbuildertools.futures.FutureCompleter
import java.util.concurrent.CancellationException

// Passes the deferred's outcome on to the completer's future and releases the completer's references once it is set.
class CompleterCallback(private val completer: FutureCompleter, private val thisAsListenableFuture: DeferredValue) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            // CancellationException must be tested before the general branch, or a cancelled
            // deferred would reach the future as an ordinary exception.
            if (cause is CancellationException) {
                completer.attemptedSetting = true
                val future = completer.future
                // cancel returns false when the future has already completed, and then nothing is
                // cleared.
                if (future != null && future.delegate.cancel(true)) {
                    completer.tag = null
                    completer.future = null
                    completer.cancellationFuture = null
                }
            } else {
                completer.attemptedSetting = true
                val future = completer.future
                if (future != null && future.delegate.setException(cause)) {
                    completer.tag = null
                    completer.future = null
                    completer.cancellationFuture = null
                }
            }
        } else {
            // A null cause means normal completion, which is the only case in which reading the
            // completed value is valid.
            val result = thisAsListenableFuture.getCompletedValue()
            completer.attemptedSetting = true
            val future = completer.future
            if (future != null && future.delegate.set(result)) {
                completer.tag = null
                completer.future = null
                completer.cancellationFuture = null
            }
        }
    }
}
