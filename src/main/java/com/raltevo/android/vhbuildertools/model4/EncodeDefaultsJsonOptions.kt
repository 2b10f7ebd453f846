package com.raltevo.android.vhbuildertools.model4

// Configuration block applied to a Json builder; turns on a single boolean option.
internal val EncodeDefaultsJsonOptions: kotlinx.serialization.json.JsonBuilder.() -> Unit = {
    encodeDefaults = true
}
