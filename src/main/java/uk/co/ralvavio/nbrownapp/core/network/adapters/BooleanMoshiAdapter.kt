package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Boolean adapter.
 */
class BooleanMoshiAdapter {
    /**
     * Convert a JSON string or boolean to bool.
     */
    @FromJson
    @OptIn(ExperimentalStdlibApi::class)
    fun fromJson(jsonReader: JsonReader): Boolean {
        if (jsonReader.peek() == JsonReader.Token.STRING) {
            val booleanString = jsonReader.nextString()
            return booleanString.toBooleanStrict()
        }
        return jsonReader.nextBoolean()
    }

    /**
     * Convert a bool to a JSON boolean.
     */
    @ToJson
    fun toJson(value: Boolean) = value
}
