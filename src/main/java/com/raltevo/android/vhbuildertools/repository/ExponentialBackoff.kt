package com.raltevo.android.vhbuildertools.repository

import kotlin.math.pow

/** Default backoff: 100ms, 200ms, 400ms, … for attempts 1, 2, 3, … */
internal val ExponentialBackoff: (Int) -> Long = { attempt ->
    (2.0.pow(attempt - 1) * 100L).toLong()
}
