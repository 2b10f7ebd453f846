/*
 * Converts ActCategoriesConfig to and from a JSON object whose only recognised key is
 * "categories", passing the array to a list adapter obtained from the Moshi instance. fromJson
 * walks every key, keeps the last "categories" value it sees and skips all other keys. Only after
 * the object is closed does it check that the list was present. toJson writes that one key back.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActCategoriesConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActCategoriesConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("categories")
    /**
     * Moshi resolves how each ShopCategory element is converted; "categories" is only the field
     * name passed along to Moshi.
     */
    private val categoriesAdapter: JsonAdapter<List<ActCategoriesConfig.ShopCategory>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ActCategoriesConfig.ShopCategory::class.java
        ),
        emptySet(),
        "categories"
    )

    override fun fromJson(reader: JsonReader): ActCategoriesConfig {
        var categoriesParam: List<ActCategoriesConfig.ShopCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; for -1 both
            // the name and the value are skipped.
            when (reader.selectName(options)) {
                // An explicit JSON null here throws instead of leaving the field unset.
                0 -> categoriesParam =
                    categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categories",
                        "categories",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing "categories" key throws here, and that includes an empty object.
        val categoriesParamSafe = categoriesParam
            ?: throw Util.missingProperty("categories", "categories", reader)
        return ActCategoriesConfig(categoriesParamSafe)
    }

    override fun toJson(writer: JsonWriter, value_: ActCategoriesConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActCategoriesConfig)"
}
