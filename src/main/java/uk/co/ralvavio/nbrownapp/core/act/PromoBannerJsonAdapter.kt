/*
 * Maps PromoBanner to and from a JSON object whose keys mostly match the property names, except
 * that text holds offerTitle and categories holds category. fromJson reads keys in any order into
 * local variables, skips unknown ones, and builds the banner once the object ends. Nine values are
 * required, while categories and visibilityOptions may be absent or null. Adapters are obtained
 * once from the given Moshi instance and reused for every property of the same type. toJson writes
 * all eleven keys in the order of the options list.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class PromoBannerJsonAdapter(moshi: Moshi) : JsonAdapter<PromoBanner>() {
    /**
     * Positions here are the indices that selectName returns, so reordering this list requires
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "offerTerms",
        "text",
        "offerCode",
        "startDate",
        "endDate",
        "altText",
        "showInBag",
        "showInPlp",
        "priority",
        "categories",
        "visibilityOptions",
    )
    /**
     * Used for all five String properties: offerTerms, offerTitle, offerCode, altText and
     * priority.
     */
    private val offerTermsAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "offerTerms")
    /**
     * Both dates go through this adapter, so their JSON format is whatever the LocalDateTime
     * adapter registered with this Moshi instance reads and writes.
     */
    private val startDateAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(), "startDate")
    /**
     * Primitive boolean adapter shared by showInBag and showInPlp.
     */
    private val showInBagAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showInBag")
    private val categoriesAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "category",
    )
    private val visibilityOptionsAdapter: JsonAdapter<PromoBanner.VisibilityOptions> = moshi.adapter(
        PromoBanner.VisibilityOptions::class.java,
        emptySet(),
        "visibilityOptions",
    )

    override fun fromJson(reader: JsonReader): PromoBanner {
        var offerTerms: String? = null
        var offerTitle: String? = null
        var offerCode: String? = null
        var startDate: LocalDateTime? = null
        var endDate: LocalDateTime? = null
        var altText: String? = null
        var showInBag: Boolean? = null
        var showInPlp: Boolean? = null
        var priority: String? = null
        var category: List<String>? = null
        var visibilityOptions: PromoBanner.VisibilityOptions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key appearing twice simply overwrites the earlier value, since each branch assigns
            // to its local variable.
            when (reader.selectName(options)) {
                0 -> offerTerms = offerTermsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerTerms", "offerTerms", reader)
                // Errors name both the property offerTitle and its JSON key text, so a failure can
                // be traced from either side.
                1 -> offerTitle = offerTermsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerTitle", "text", reader)
                2 -> offerCode = offerTermsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerCode", "offerCode", reader)
                3 -> startDate = startDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                4 -> endDate = startDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate", reader)
                5 -> altText = offerTermsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("altText", "altText", reader)
                6 -> showInBag = showInBagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showInBag", "showInBag", reader)
                7 -> showInPlp = showInBagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showInPlp", "showInPlp", reader)
                8 -> priority = offerTermsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
                // No null check here: a null or absent categories value leaves category null, and
                // the same holds for visibilityOptions.
                9 -> category = categoriesAdapter.fromJson(reader)
                10 -> visibilityOptions = visibilityOptionsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required value that was never set fails here with a missing-property error; for
        // instance, a payload without priority fails even if every other key is valid.
        return PromoBanner(
            offerTerms = offerTerms ?: throw Util.missingProperty("offerTerms", "offerTerms", reader),
            offerTitle = offerTitle ?: throw Util.missingProperty("offerTitle", "text", reader),
            offerCode = offerCode ?: throw Util.missingProperty("offerCode", "offerCode", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
            altText = altText ?: throw Util.missingProperty("altText", "altText", reader),
            showInBag = showInBag ?: throw Util.missingProperty("showInBag", "showInBag", reader),
            showInPlp = showInPlp ?: throw Util.missingProperty("showInPlp", "showInPlp", reader),
            priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
            category = category,
            visibilityOptions = visibilityOptions,
        )
    }

    /**
     * A null banner is rejected rather than written as JSON null; wrap the adapter with nullSafe()
     * to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: PromoBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offerTerms")
        offerTermsAdapter.toJson(writer, value_.offerTerms)
        writer.name("text")
        offerTermsAdapter.toJson(writer, value_.offerTitle)
        writer.name("offerCode")
        offerTermsAdapter.toJson(writer, value_.offerCode)
        writer.name("startDate")
        startDateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        startDateAdapter.toJson(writer, value_.endDate)
        writer.name("altText")
        offerTermsAdapter.toJson(writer, value_.altText)
        writer.name("showInBag")
        showInBagAdapter.toJson(writer, value_.showInBag)
        writer.name("showInPlp")
        showInBagAdapter.toJson(writer, value_.showInPlp)
        writer.name("priority")
        offerTermsAdapter.toJson(writer, value_.priority)
        // Written under the key categories even though the property is category, matching what
        // fromJson reads.
        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.category)
        writer.name("visibilityOptions")
        visibilityOptionsAdapter.toJson(writer, value_.visibilityOptions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoBanner)"
}
