/*
 * Converts PromoBanner.VisibilityOptions to and from a JSON object holding an android boolean and
 * a customTargets object of string keys to boolean values. fromJson collects both values in any
 * order, skips unknown keys, and builds the options only after the object closes. toJson writes
 * the two keys back in the same order.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromoBanner_VisibilityOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<PromoBanner.VisibilityOptions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("android", "customTargets")
    private val androidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "android")
    /**
     * Boolean is boxed here because map values must be objects; the map type is built with Types
     * so Moshi can look up an adapter for the generic type.
     */
    private val customTargetsAdapter: JsonAdapter<Map<String, Boolean>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
            ),
            emptySet(),
            "customTargets",
        )

    override fun fromJson(reader: JsonReader): PromoBanner.VisibilityOptions {
        var android: Boolean? = null
        var customTargets: Map<String, Boolean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> android = androidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android", "android", reader)
                // A null customTargets fails at once, while an empty JSON object passes this
                // check.
                1 -> customTargets = customTargetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customTargets", "customTargets", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PromoBanner.VisibilityOptions(
            android = android ?: throw Util.missingProperty("android", "android", reader),
            customTargets = customTargets ?: throw Util.missingProperty("customTargets", "customTargets", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromoBanner.VisibilityOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        androidAdapter.toJson(writer, value_.android)
        writer.name("customTargets")
        customTargetsAdapter.toJson(writer, value_.customTargets)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoBanner.VisibilityOptions)"
}
