/*
 * Reads and writes PdpBanner as a JSON object with the keys headline, subtext and icon, all of
 * them required. fromJson collects the three values in any order and skips unknown keys. It builds
 * the banner only after the object ends, so a missing key fails with both the property and the key
 * named. A key given twice keeps its last value.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.raltevo.android.vhbuildertools.banner.BannerIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PdpBannerJsonAdapter(moshi: Moshi) : JsonAdapter<PdpBanner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "subtext", "icon")
    /**
     * Shared by headline and subtext, since both are strings.
     */
    private val headlineAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "headline")
    private val iconAdapter: JsonAdapter<BannerIcon> = moshi.adapter(BannerIcon::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): PdpBanner {
        var headline: String? = null
        var subtext: String? = null
        var icon: BannerIcon? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> headline = headlineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline", "headline", reader)
                // An explicit null fails here at once, while an absent key fails later in the
                // missing-property check.
                1 -> subtext = headlineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtext", "subtext", reader)
                2 -> icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                -1 -> {
                    // Unknown keys are consumed name and value together, so the loop stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PdpBanner(
            headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
            subtext = subtext ?: throw Util.missingProperty("subtext", "subtext", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        )
    }

    /**
     * Refuses a null banner; callers that want null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PdpBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        headlineAdapter.toJson(writer, value_.headline)
        writer.name("subtext")
        headlineAdapter.toJson(writer, value_.subtext)
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PdpBanner)"
}
