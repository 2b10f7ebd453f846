/*
 * Converts BazaarVoicePostReviewRequest to and from JSON with Moshi. fromJson reads keys into
 * locals and records in an int mask which of the three defaulted properties it found. If all three
 * were found, it calls the primary constructor directly. Otherwise it looks up the Kotlin
 * synthetic defaults constructor, caches it in a field, and passes it the mask so that constructor
 * fills in the missing defaults. toJson writes all ten keys, defaulted ones included.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BazaarVoicePostReviewRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BazaarVoicePostReviewRequest>() {

    /**
     * These positions also match the constructor parameter positions. That is why the mask bits
     * for ApiVersion, Action and contextdatavalue_VerifiedPurchaser are 1 (bit 0), 8 (bit 3) and
     * 256 (bit 8).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ApiVersion", "PassKey", "ProductId", "Action", "Rating",
        "ReviewText", "Title", "UserNickname",
        "contextdatavalue_VerifiedPurchaser", "User",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apiVersion")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "verifiedPurchaser")

    @Volatile
    private var constructor: Constructor<BazaarVoicePostReviewRequest>? = null

    override fun fromJson(reader: JsonReader): BazaarVoicePostReviewRequest {
        reader.beginObject()
        var apiVersion: String? = null
        var passKey: String? = null
        var productId: String? = null
        var action: String? = null
        var rating: String? = null
        var reviewText: String? = null
        var title: String? = null
        var userNickname: String? = null
        // When the key is absent this false is still passed, but bit 8 stays set, so the synthetic
        // constructor uses the declared default true instead.
        var verifiedPurchaser: Boolean = false
        var user: String? = null
        // All bits start set, meaning use the default, and reading a defaulted key clears its bit.
        // Example: JSON with ApiVersion and Action but no verified flag gives -1 & ~1 & ~8 = -10,
        // which is not -266, so the defaults path runs.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { apiVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiVersion", "ApiVersion", reader); mask = mask and 1.inv() }
                1 -> passKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passKey", "PassKey", reader)
                2 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "ProductId", reader)
                3 -> { action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "Action", reader); mask = mask and 8.inv() }
                4 -> rating = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "Rating", reader)
                5 -> reviewText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewText", "ReviewText", reader)
                6 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "Title", reader)
                7 -> userNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNickname", "UserNickname", reader)
                8 -> { verifiedPurchaser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verifiedPurchaser", "contextdatavalue_VerifiedPurchaser", reader); mask = mask and 256.inv() }
                9 -> user = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "User", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Every property with a default value was present in the JSON.
        if (mask == -266) {
            // Both casts hold because a mask of -266 means the ApiVersion and Action branches ran,
            // and those branches never leave null behind.
            return BazaarVoicePostReviewRequest(
                apiVersion = apiVersion as String,
                passKey = passKey ?: throw Util.missingProperty("passKey", "PassKey", reader),
                productId = productId ?: throw Util.missingProperty("productId", "ProductId", reader),
                action = action as String,
                rating = rating ?: throw Util.missingProperty("rating", "Rating", reader),
                reviewText = reviewText ?: throw Util.missingProperty("reviewText", "ReviewText", reader),
                title = title ?: throw Util.missingProperty("title", "Title", reader),
                userNickname = userNickname ?: throw Util.missingProperty("userNickname", "UserNickname", reader),
                verifiedPurchaser = verifiedPurchaser,
                user = user ?: throw Util.missingProperty("user", "User", reader),
            )
        }
        // Some defaults are needed, so call the synthetic constructor that applies them by mask.
        val localConstructor = constructor
            ?: BazaarVoicePostReviewRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructor = it }
        // The last two arguments are the mask and the DefaultConstructorMarker slot, passed as
        // null. apiVersion and action may be null here because their set bits make the constructor
        // substitute the declared defaults. Required properties still throw missingProperty before
        // the call.
        return localConstructor.newInstance(
            apiVersion, passKey ?: throw Util.missingProperty("passKey", "PassKey", reader),
            productId ?: throw Util.missingProperty("productId", "ProductId", reader),
            action,
            rating ?: throw Util.missingProperty("rating", "Rating", reader),
            reviewText ?: throw Util.missingProperty("reviewText", "ReviewText", reader),
            title ?: throw Util.missingProperty("title", "Title", reader),
            userNickname ?: throw Util.missingProperty("userNickname", "UserNickname", reader),
            verifiedPurchaser,
            user ?: throw Util.missingProperty("user", "User", reader),
            mask, null,
        )
    }

    /**
     * Every property, defaulted ones included, is written explicitly, so output read back through
     * fromJson takes the direct-constructor path with mask -266.
     */
    override fun toJson(writer: JsonWriter, value: BazaarVoicePostReviewRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ApiVersion"); stringAdapter.toJson(writer, value.apiVersion)
        writer.name("PassKey"); stringAdapter.toJson(writer, value.passKey)
        writer.name("ProductId"); stringAdapter.toJson(writer, value.productId)
        writer.name("Action"); stringAdapter.toJson(writer, value.action)
        writer.name("Rating"); stringAdapter.toJson(writer, value.rating)
        writer.name("ReviewText"); stringAdapter.toJson(writer, value.reviewText)
        writer.name("Title"); stringAdapter.toJson(writer, value.title)
        writer.name("UserNickname"); stringAdapter.toJson(writer, value.userNickname)
        writer.name("contextdatavalue_VerifiedPurchaser"); booleanAdapter.toJson(writer, value.verifiedPurchaser)
        writer.name("User"); stringAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BazaarVoicePostReviewRequest)"
}
