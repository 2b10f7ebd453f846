/*
 * Converts OnboardingItem to and from JSON with Moshi, as an object with four string keys: title,
 * text, imagePath and pageType. fromJson walks the object once and matches each key by index
 * against a fixed options table. It skips unknown keys and rejects explicit nulls immediately;
 * once the object closes, it rejects any key that never appeared. toJson writes the four keys in a
 * fixed order through one shared String adapter. The short names are import aliases for Moshi's
 * JsonAdapter, JsonReader, JsonWriter, Moshi and internal Util.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import com.squareup.moshi.JsonAdapter as w
import com.squareup.moshi.JsonReader as z
import com.squareup.moshi.JsonWriter as e0
import com.squareup.moshi.Moshi as j0
import com.squareup.moshi.internal.Util as b

public class OnboardingItemJsonAdapter(
    moshi: j0,
) : w<OnboardingItem>() {
    /**
     * The order here fixes the selectName results: 0 is title, 1 text, 2 imagePath, 3 pageType,
     * and -1 means no match.
     */
    private val options: z.Options = z.Options.of("title", "text", "imagePath", "pageType")

    /**
     * A single String adapter serves all four fields.
     */
    private val stringAdapter: w<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The capacity 36 is the exact result length, 21 + 14 + 1 characters, so the builder never
     * grows.
     */
    public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("OnboardingItem").append(')') }

    public override fun fromJson(reader: z): OnboardingItem {
        reader.beginObject()

        var title: String? = null
        var text: String? = null
        var imagePath: String? = null
        var pageType: String? = null

        // A repeated key overwrites the earlier value, so two title keys leave the last one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key such as "id" is skipped along with its value, so extra fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit "title": null fails here, before the missing-key checks run.
                    if (title == null) {
                        throw b.unexpectedNull(
                            "title", "title", reader
                        )
                    }
                }

                1 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw b.unexpectedNull(
                            "text", "text", reader
                        )
                    }
                }

                2 -> {
                    imagePath = stringAdapter.fromJson(reader)
                    if (imagePath == null) {
                        throw b.unexpectedNull(
                            "imagePath", "imagePath", reader
                        )
                    }
                }

                3 -> {
                    pageType = stringAdapter.fromJson(reader)
                    if (pageType == null) {
                        throw b.unexpectedNull(
                            "pageType",
                            "pageType",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()

        // An absent key can only be detected after the loop; for example, JSON with only title and
        // text throws for imagePath here.
        if (title == null) {
            throw b.missingProperty("title", "title", reader)
        }
        if (text == null) {
            throw b.missingProperty("text", "text", reader)
        }
        if (imagePath == null) {
            throw b.missingProperty("imagePath", "imagePath", reader)
        }
        if (pageType == null) {
            throw b.missingProperty("pageType", "pageType", reader)
        }

        return OnboardingItem(
            title = title,
            text = text,
            imagePath = imagePath,
            pageType = pageType,
        )
    }

    public override fun toJson(
        writer: e0,
        value: OnboardingItem?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same fixed order whatever order they were read in.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("imagePath")
        stringAdapter.toJson(writer, value.imagePath)
        writer.name("pageType")
        stringAdapter.toJson(writer, value.pageType)
        writer.endObject()
    }
}
