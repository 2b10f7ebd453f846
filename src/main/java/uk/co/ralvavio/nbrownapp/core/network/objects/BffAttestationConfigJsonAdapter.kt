/*
 * Converts BffAttestationConfig to and from JSON using Moshi's streaming reader and writer.
 * fromJson fills nullable locals as keys arrive in any order, then builds the object only after
 * the whole JSON object is read, so every field must be present and non-null. toJson writes all
 * four keys in a fixed order through the same Long and Boolean adapters.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class BffAttestationConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BffAttestationConfig>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the branches 0 to 3 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attestationKeepLimit",
        "attestationFailDelay", "attestationMaxUsedCount", "skipSafetyNetApi")

    /**
     * One Long adapter serves all three numeric fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "attestationKeepLimit")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "skipSafetyNetApi")

    override fun fromJson(reader: JsonReader): BffAttestationConfig {
        var attestationKeepLimit: Long? = null
        var attestationFailDelay: Long? = null
        var attestationMaxUsedCount: Long? = null
        var skipSafetyNetApi: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; if a key repeats, the
            // later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here rather than being treated as absent.
                    attestationKeepLimit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "attestationKeepLimit", "attestationKeepLimit", reader)
                }
                1 -> {
                    attestationFailDelay = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "attestationFailDelay", "attestationFailDelay", reader)
                }
                2 -> {
                    attestationMaxUsedCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "attestationMaxUsedCount", "attestationMaxUsedCount", reader)
                }
                3 -> {
                    skipSafetyNetApi = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "skipSafetyNetApi", "skipSafetyNetApi", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only now; for example, an object holding just the three Long
        // keys fails on skipSafetyNetApi.
        return BffAttestationConfig(
            attestationKeepLimit = attestationKeepLimit ?: throw Util.missingProperty(
                "attestationKeepLimit", "attestationKeepLimit", reader),
            attestationFailDelay = attestationFailDelay ?: throw Util.missingProperty(
                "attestationFailDelay", "attestationFailDelay", reader),
            attestationMaxUsedCount = attestationMaxUsedCount ?: throw Util.missingProperty(
                "attestationMaxUsedCount", "attestationMaxUsedCount", reader),
            skipSafetyNetApi = skipSafetyNetApi ?: throw Util.missingProperty("skipSafetyNetApi",
                "skipSafetyNetApi", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BffAttestationConfig?) {
        // This adapter cannot write a null value as JSON null by itself.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attestationKeepLimit")
        longAdapter.toJson(writer, value.attestationKeepLimit)
        writer.name("attestationFailDelay")
        longAdapter.toJson(writer, value.attestationFailDelay)
        writer.name("attestationMaxUsedCount")
        longAdapter.toJson(writer, value.attestationMaxUsedCount)
        writer.name("skipSafetyNetApi")
        booleanAdapter.toJson(writer, value.skipSafetyNetApi)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact length of "GeneratedJsonAdapter(BffAttestationConfig)", which
     * is 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BffAttestationConfig").append(')') }
}
