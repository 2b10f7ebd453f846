package uk.co.ralvavio.nbrownapp.core.network.anonymoustoken

import com.raltevo.android.vhbuildertools.bv.e0
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.w
import com.raltevo.android.vhbuildertools.bv.z
import com.raltevo.android.vhbuildertools.cv.b
import com.raltevo.android.vhbuildertools.r1.o
import java.lang.reflect.Constructor

internal class AnonymousUserAccessTokenJsonAdapter(moshi: j0) : w<AnonymousUserAccessToken>() {

    private val options: z.a = z.a.a(
        "refresh_token", "token_type", "access_token", "expires_in",
        "created"
    )

    /**
     * One adapter serves all three string fields, so each may be null in JSON.
     */
    private val stringAdapter: w<String?> = o.d(
        moshi, String::class.java,
        "refreshToken", "adapter(...)"
    ) as w<String?>

    private val integerAdapter: w<Int?> = o.d(
        moshi, Int::class.javaObjectType,
        "expiresIn", "adapter(...)"
    ) as w<Int?>

    /**
     * Primitive long adapter: a JSON null for "created" is rejected rather than mapped to null.
     */
    private val longAdapter: w<Long> = o.d(
        moshi, Long::class.javaPrimitiveType!!,
        "created", "adapter(...)"
    ) as w<Long>

    /**
     * Cached reflective constructor; volatile so a lookup by one thread is seen by others, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AnonymousUserAccessToken>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AnonymousUserAccessToken" + ")"
    }

    override fun a(reader: z): AnonymousUserAccessToken {
        var refreshToken: String? = null
        var tokenType: String? = null
        var accessToken: String? = null
        var expiresIn: Int? = null
        var created: Long? = 0L

        // Bit 4 is cleared once "created" has been read; otherwise the default-value constructor is used
        var mask = -1
        reader.b()
        while (reader.hasNext()) {
            when (reader.N(options)) {
                0 -> {
                    refreshToken = stringAdapter.a(reader)
                }
                1 -> {
                    tokenType = stringAdapter.a(reader)
                }
                2 -> {
                    accessToken = stringAdapter.a(reader)
                }
                3 -> {
                    expiresIn = integerAdapter.a(reader)
                }
                4 -> {
                    // An explicit null for "created" fails decoding instead of falling back to 0.
                    created = longAdapter.a(reader)
                    if (created == null) {
                        throw b.l("created", "created", reader)
                    }
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the response
                    // never fail decoding.
                    reader.W()
                    reader.G()
                }
            }
        }
        reader.f()
        // True only when "created" was present, so the plain constructor can be called with the
        // parsed value.
        return if (mask == 16.inv()) {
            AnonymousUserAccessToken(
                refreshToken, tokenType, accessToken, expiresIn,
                created!!
            )
        } else {
            // When "created" is absent, the synthetic default-arguments constructor takes the mask
            // and applies the 0 default.
            val localConstructor = constructorRef
            ?: AnonymousUserAccessToken::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                b.c
            ).also { constructorRef = it }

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

    override fun f(writer: e0, value_: AnonymousUserAccessToken?) {
        // Writing null is refused; callers must wrap the adapter to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h("refresh_token")
        stringAdapter.f(writer, value_.refreshToken)

        writer.h("token_type")
        stringAdapter.f(writer, value_.tokenType)

        writer.h("access_token")
        stringAdapter.f(writer, value_.accessToken)

        writer.h("expires_in")
        integerAdapter.f(writer, value_.expiresIn)

        writer.h("created")
        // created is always written, so a token serialised and read back keeps its stored
        // timestamp.
        longAdapter.f(writer, value_.created)

        writer.g()
    }

}
