package com.raltevo.android.vhbuildertools.reviews

import com.raltevo.android.vhbuildertools.json.JsonConverter
import com.squareup.moshi.Moshi

object ReviewsApiFactory {
    @JvmStatic
    fun provide(moshi: Moshi): JsonConverter = JsonConverter(moshi)
}
