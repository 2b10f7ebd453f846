package com.raltevo.android.vhbuildertools.repository

import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

/**
 * Executes [block] with up to [times] total attempts, waiting [backoff] between them.
 * Only retries when [isRetryable](e) returns true. When an attempt fails for good,
 * [defaultValue] is returned if it is not null; otherwise the exception propagates.
 * Cancellation always propagates.
 */
internal suspend fun <T> retry(
    defaultValue: T? = null,
    times: Int = 3,
    backoff: (Int) -> Long = ExponentialBackoff,
    isRetryable: (Throwable) -> Boolean = RetryableErrorPredicate,
    block: suspend () -> T
): T {
    try {
        // Only times - 1 attempts are guarded here; the last runs below so its failure is not
        // followed by a wait, and times of 1 or less skips this loop.
        repeat(times - 1) { attempt ->
            try {
                return block()
            } catch (e: Exception) {
                // Cancellation is rethrown before the retry check so it is never swallowed or
                // delayed.
                if (e is CancellationException) throw e
                if (!isRetryable(e)) throw e
                // wait before the next attempt
                delay(backoff(attempt + 1))
            }
        }
        return block()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // A null defaultValue cannot be told apart from no default, so the exception is rethrown.
        return defaultValue ?: throw e
    }
}
