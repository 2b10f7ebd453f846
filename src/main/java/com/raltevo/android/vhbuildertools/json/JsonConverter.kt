package com.raltevo.android.vhbuildertools.json

import com.squareup.moshi.Moshi

/**
 * The reviews JSON converter (DI id 33), built on the reviews Moshi (DI id 34).
 */
class JsonConverter(val moshi: Moshi)
