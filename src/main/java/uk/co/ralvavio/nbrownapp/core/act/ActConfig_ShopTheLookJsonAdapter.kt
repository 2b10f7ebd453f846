/*
 * Converts ShopTheLook to and from a JSON object whose "looks" key fills the beInspiredItems
 * property, with the item list handled by an adapter from the Moshi instance. A missing or null
 * "looks" throws, and any other keys are skipped.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActConfig_ShopTheLookJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActConfig.ShopTheLook>() {

    /**
     * Only the JSON key is matched; the property name beInspiredItems never appears in the input.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("looks")
    private val listAdapter: JsonAdapter<List<BeInspiredItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BeInspiredItem::class.java),
        emptySet(), "beInspiredItems")

    override fun fromJson(reader: JsonReader): ActConfig.ShopTheLook {
        var beInspiredItemsParam: List<BeInspiredItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> beInspiredItemsParam =
                    listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beInspiredItems", "looks",
                            reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val beInspiredItemsSafe = beInspiredItemsParam
            ?: throw Util.missingProperty("beInspiredItems", "looks", reader)
        return ActConfig.ShopTheLook(beInspiredItemsSafe)
    }

    override fun toJson(writer: JsonWriter, value_: ActConfig.ShopTheLook?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the list back under the JSON key, so the output can be read back through
        // fromJson.
        writer.name("looks")
        listAdapter.toJson(writer, value_.beInspiredItems)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActConfig.ShopTheLook)"
}
