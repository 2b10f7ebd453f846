package com.raltevo.android.vhbuildertools.repository

import java.util.concurrent.TimeoutException
import retrofit2.HttpException

/** Retries only on HTTP 500, 502, 503, or a timeout. */
internal val RetryableErrorPredicate: (Throwable) -> Boolean = { e ->
    when (e) {
        is TimeoutException -> true
        is HttpException -> e.code() in setOf(500, 502, 503)
        else -> false
    }
}
