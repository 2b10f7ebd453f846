/*
 * Reads and writes a LoqateWrapper<T> as a JSON object whose only recognised key is "Items". The
 * list itself goes through a Moshi adapter for List<T>, built from the single type argument that
 * Moshi hands in. Parsing loops over the keys, skips unknown ones, and fails if Items is null or
 * absent.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class LoqateWrapperJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<LoqateWrapper<T>>() {
    init {
        // Moshi passes the concrete type arguments, and exactly one is needed because types[0]
        // below becomes the list element type.
        require(types.size == 1, { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" })
    }

    private val options: JsonReader.Options = JsonReader.Options.of("Items")

    private val itemsAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): LoqateWrapper<T>? {
        reader.beginObject()

        var items: List<T>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for Items throws at once, and a repeated Items key
                    // overwrites the earlier list.
                    items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "Items", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If items is still null here, the key never appeared, so this throws a missing-property
        // error.
        return LoqateWrapper(
            items = items ?: throw Util.missingProperty("items", "Items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoqateWrapper<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoqateWrapper)"
    }
}
