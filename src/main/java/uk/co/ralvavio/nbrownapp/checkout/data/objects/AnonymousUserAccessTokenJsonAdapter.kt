/*
 * Reads and writes AnonymousUserAccessToken as a JSON object, handing each field to a nested
 * String, Int or Long adapter built once from the Moshi instance. fromJson matches each key by
 * index against a fixed option list, skips unknown keys, and records in a bit mask whether
 * "created" was present. If it was, the primary constructor is called directly; if not, a
 * synthetic defaults constructor is found by reflection, cached, and called with the mask so the
 * class's zero default applies. toJson writes all five keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.checkout.data.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils
import java.lang.reflect.Constructor

class AnonymousUserAccessTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnonymousUserAccessToken>() {
    /**
     * The order here sets the indices that selectName returns: 0 is refresh_token and so on up to
     * 4 for created, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "refresh_token", "token_type", "access_token", "expires_in", "created"
    )

    /**
     * This one nullable String adapter serves all three string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "refreshToken"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "expiresIn"
    )

    /**
     * Caches the reflective lookup across calls; Volatile makes a constructor stored by one thread
     * visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AnonymousUserAccessToken>? = null

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!, emptySet(), "created"
    )

    override fun fromJson(reader: JsonReader): AnonymousUserAccessToken {
        var created: Long = 0
        reader.beginObject()
        var refreshToken: String? = null
        var tokenType: String? = null
        var accessToken: String? = null
        var expiresIn: Int? = null
        // Bit 4 is cleared once "created" was read; otherwise the default constructor fills it in
        var constructorMask = -1

        while (reader.hasNext()) {
            reader.selectName(options).also { when (it) {
                0 -> refreshToken = stringAdapter.fromJson(reader)
                1 -> tokenType = stringAdapter.fromJson(reader)
                2 -> accessToken = stringAdapter.fromJson(reader)
                3 -> expiresIn = intAdapter.fromJson(reader)
                4 -> {
                    created = longAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "created",
                        "created",
                        reader
                    )
                    // 0xffffffef is -1 with only bit 0x10 cleared, so this marks the fifth
                    // constructor parameter, created, as supplied.
                    constructorMask = constructorMask and 0xffffffef.toInt()
                }
                -1 -> {
                    // An unknown key has its name and its value skipped so the reader moves on to
                    // the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            } }
        }
        reader.endObject()
        // The mask equals this value only when created was read, so every parameter is known and
        // nothing needs a default; without created the mask stays -1 and the else branch runs.
        return if (constructorMask == 0xffffffef.toInt()) {
            AnonymousUserAccessToken(
                refreshToken = refreshToken,
                tokenType = tokenType,
                accessToken = accessToken,
                expiresIn = expiresIn,
                created = created,
            )
        } else {
            // The signature is the five field types, then an int mask and the marker type; each
            // set bit in the mask tells the constructor to use that parameter's Kotlin default.
            val localConstructor: Constructor<AnonymousUserAccessToken> =
                this.constructorRef ?: AnonymousUserAccessToken::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // created is passed as 0 but bit 4 is still set, so the class default replaces it; the
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                refreshToken,
                tokenType,
                accessToken,
                expiresIn,
                created,
                constructorMask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AnonymousUserAccessToken?
    ) {
        // This adapter accepts only non-null values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refresh_token")
        this.stringAdapter.toJson(writer, value.refreshToken)
        writer.name("token_type")
        this.stringAdapter.toJson(writer, value.tokenType)
        writer.name("access_token")
        this.stringAdapter.toJson(writer, value.accessToken)
        writer.name("expires_in")
        this.intAdapter.toJson(writer, value.expiresIn)
        writer.name("created")
        this.longAdapter.toJson(writer, value.created)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 46 is the exact output length: 21 characters of prefix, 24 for the class
        // name and 1 for the closing parenthesis.
        return StringBuilder(46).apply {
            append("GeneratedJsonAdapter(")
            append("AnonymousUserAccessToken")
            append(')')
        }.toString()
    }
}
