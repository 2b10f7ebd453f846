package com.raltevo.android.vhbuildertools.cache

import android.content.Context

/**
 * The reviews cache (DI id 35). The graph builds it with only the context; the three optional
 * arguments are passed as null.
 */
class ReviewsCache(
    val context: Context,
    val first: Any?,
    val second: Any?,
    val third: Any?
)
