/*
 * Converts one ShopCategory to and from JSON with the keys relativeUrl, name, priority and
 * additionalCategories. fromJson collects each value into a nullable local, so a missing key stays
 * null and can be detected after the loop. relativeUrl, name and priority are then required, while
 * additionalCategories may be absent or null. Nested categories go through the list adapter that
 * Moshi supplies for ShopCategory. toJson writes all four keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActCategoriesConfig_ShopCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActCategoriesConfig.ShopCategory>() {

    /**
     * The key order fixes the indexes 0 to 3 used by the when branches below; reordering the keys
     * without changing those branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("relativeUrl", "name", "priority",
            "additionalCategories")
    /**
     * Shared by both string fields, relativeUrl and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "relativeUrl"
    )
    /**
     * Asks for the primitive int type when one is available, so the value is read as a number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType ?: Int::class.java,
        emptySet(),
        "priority"
    )
    private val listAdapter: JsonAdapter<List<ActCategoriesConfig.ShopCategory>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ActCategoriesConfig.ShopCategory::class.java
        ),
        emptySet(),
        "additionalCategories"
    )

    override fun fromJson(reader: JsonReader): ActCategoriesConfig.ShopCategory {
        var relativeUrlParam: String? = null
        var nameParam: String? = null
        // Boxed and nullable so that a missing priority can be detected; a default of 0 would hide
        // it.
        var priorityParam: Int? = null
        var additionalCategoriesParam: List<ActCategoriesConfig.ShopCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> relativeUrlParam =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "relativeUrl",
                        "relativeUrl",
                        reader
                    )
                1 -> nameParam =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                2 -> priorityParam =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority",
                        reader)
                // There is no null check here, so an explicit null and a missing key both leave
                // the nested list null.
                3 -> additionalCategoriesParam = listAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in this order, so when several keys are missing the error names
        // relativeUrl first.
        val relativeUrlParamSafe = relativeUrlParam
            ?: throw Util.missingProperty("relativeUrl", "relativeUrl", reader)
        val nameParamSafe = nameParam
            ?: throw Util.missingProperty("name", "name", reader)
        val priorityParamSafe = priorityParam
            ?: throw Util.missingProperty("priority", "priority", reader)
        return ActCategoriesConfig.ShopCategory(relativeUrlParamSafe, nameParamSafe,
                priorityParamSafe, additionalCategoriesParam)
    }

    override fun toJson(writer: JsonWriter, value_: ActCategoriesConfig.ShopCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("relativeUrl")
        stringAdapter.toJson(writer, value_.relativeUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        // The key is written even when the list is null.
        writer.name("additionalCategories")
        listAdapter.toJson(writer, value_.additionalCategories)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActCategoriesConfig.ShopCategory)"
}
