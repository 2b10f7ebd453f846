/*
 * Reads and writes AnonymousUserAccessToken JSON for Moshi. fromJson matches keys against options,
 * decodes values with typed adapters and records in a bit mask whether created was seen. That mask
 * chooses between the plain constructor and a default-filling one, which is found by reflection
 * and then cached. toJson writes all five keys.
 */
package uk.co.ralvavio.nbrownapp.core.network.anonymoustoken

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AnonymousUserAccessTokenJsonAdapter(moshi: Moshi) : JsonAdapter<AnonymousUserAccessToken>() {

    /**
     * Indexes match the when branches in fromJson, so any reordering must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "refresh_token", "token_type", "access_token", "expires_in",
        "created"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "refreshToken")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "expiresIn")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "created")

    /**
     * Synthetic default-argument constructor, looked up once by reflection and reused; volatile so
     * other threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<AnonymousUserAccessToken>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AnonymousUserAccessToken" + ")"
    }

    override fun fromJson(reader: JsonReader): AnonymousUserAccessToken {
        var refreshToken: String? = null
        var tokenType: String? = null
        var accessToken: String? = null
        var expiresIn: Int? = null
        var created: Long? = 0L

        // Bit 4 is cleared once "created" has been read; otherwise the default-value constructor is used
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                }
                1 -> {
                    tokenType = stringAdapter.fromJson(reader)
                }
                2 -> {
                    accessToken = stringAdapter.fromJson(reader)
                }
                3 -> {
                    expiresIn = integerAdapter.fromJson(reader)
                }
                4 -> {
                    created = longAdapter.fromJson(reader)
                    // created is non-nullable in the data class, so a null value fails with an
                    // unexpected-null error instead of falling back to 0.
                    if (created == null) {
                        throw Util.unexpectedNull("created", "created", reader)
                    }
                    // 16 is 1 shl 4, so this clears bit 4, the position of created among the
                    // constructor's parameters.
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with created present, mask goes from -1 to -17, which equals 16.inv(), so the
        // ordinary constructor runs; with created absent, mask stays -1 and the default path
        // supplies 0.
        return if (mask == 16.inv()) {
            AnonymousUserAccessToken(
                refreshToken, tokenType, accessToken, expiresIn,
                created!!
            )
        } else {
            val localConstructor = constructorRef
            ?: AnonymousUserAccessToken::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Arguments follow the declared signature: the five fields, then the mask telling
            // which defaults to apply, then null for the marker parameter.
            localConstructor.newInstance(
                refreshToken,
                tokenType,
                accessToken,
                expiresIn,
                created,
                mask,
                null
            )
        }
    }

    /**
     * Writes every key, null values included, in options order.
     */
    override fun toJson(writer: JsonWriter, value_: AnonymousUserAccessToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)

        writer.name("token_type")
        stringAdapter.toJson(writer, value_.tokenType)

        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)

        writer.name("expires_in")
        integerAdapter.toJson(writer, value_.expiresIn)

        writer.name("created")
        longAdapter.toJson(writer, value_.created)

        writer.endObject()
    }

}
