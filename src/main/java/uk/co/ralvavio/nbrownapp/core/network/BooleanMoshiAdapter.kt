/*
 * Lets Moshi read Boolean values sent either as JSON booleans or as quoted strings, while toJson
 * writes them back as plain JSON booleans.
 */
package uk.co.ralvavio.nbrownapp.core.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class BooleanMoshiAdapter {
    @FromJson
    fun fromJson(jsonReader: JsonReader): Boolean {
        return parseBooleanLiteral(jsonReader)
    }

    @ToJson
    fun toJson(value: Boolean): Boolean {
        return value
    }

    // Accepts either a JSON boolean or the exact strings "true" / "false".
    private fun parseBooleanLiteral(jsonReader: JsonReader): Boolean {
        // Matching is exact and case-sensitive, so "True" or "1" throws; a token that is neither a
        // string nor a boolean fails inside nextBoolean.
        if (jsonReader.peek() == JsonReader.Token.STRING) {
            return when (val token = jsonReader.nextString()) {
                "true" -> true
                "false" -> false
                else -> throw IllegalArgumentException("The string doesn't represent a boolean value: $token")
            }
        }
        return jsonReader.nextBoolean()
    }
}
