package com.raltevo.android.vhbuildertools.reviews

import com.raltevo.android.vhbuildertools.cache.ReviewsCache
import com.raltevo.android.vhbuildertools.json.JsonConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * The reviews repository the app holds from start-up (DI id 32; MainApplication.facebookService).
 */
class ReviewsRepository(
    val jsonConverter: JsonConverter,
    val reviewsCache: ReviewsCache,
    val coroutineScope: CoroutineScope,
    val eventFlow: SharedFlow<*>
)
