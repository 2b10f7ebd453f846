/*
 * Reads and writes the KeycloakConfig JSON object, whose only field is a required list of scope
 * strings. fromJson walks the object's names, skips unknown ones and builds the config only after
 * endObject; toJson writes the single scopes field.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.raltevo.android.vhbuildertools.util.queryWithEmptySet

/**
 * Moshi JSON adapter for [LoginActivity.KeycloakConfig].
 */
class LoginActivity_KeycloakConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoginActivity.KeycloakConfig>() {

    /**
     * Index 0 of these options matches the scopes name, and selectName returns -1 for any other
     * name.
     */
    val scopesOptions: JsonReader.Options = JsonReader.Options.of("scopes")

    val scopesAdapter: JsonAdapter<List<String>> = queryWithEmptySet(
        moshi,
        Types.newParameterizedType(List::class.java, String::class.java),
        "scopes",
        "adapter(...)"
    )

    override fun fromJson(reader: JsonReader): LoginActivity.KeycloakConfig {
        reader.beginObject()
        // Stays null until a scopes entry is read, so a missing field is detected after the loop;
        // a repeated scopes entry overwrites the earlier one.
        var scopes: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(scopesOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
				0 -> {
                    // An explicit JSON null for scopes is rejected here rather than stored.
                    scopes = scopesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "scopes",
                            "scopes",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        if (scopes == null) {
            throw Util.missingProperty("scopes", "scopes", reader)
        }
        return LoginActivity.KeycloakConfig(scopes)
    }

    override fun toJson(writer: JsonWriter, value_: LoginActivity.KeycloakConfig?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("scopes")
        scopesAdapter.toJson(writer, value.scopes)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(50) { append("GeneratedJsonAdapter(LoginActivity.KeycloakConfig)") }
}
