package uk.co.ralvavio.nbrownapp.core.network.anonymoustoken

import com.raltevo.android.vhbuildertools.bv.e0
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.w
import com.raltevo.android.vhbuildertools.bv.z
import com.raltevo.android.vhbuildertools.r1.o

internal class AnonymousUserErrorResponseJsonAdapter(moshi: j0) :
    w<AnonymousUserErrorResponse>() {

    private val options: z.a = z.a.a(
        "error",
        "error_description"
    )

    private val stringAdapter: w<String?> = o.d(
        moshi, String::class.java,
        "error", "adapter(...)"
    ) as w<String?>

    override fun a(reader: z): AnonymousUserErrorResponse {
        var error: String? = null
        var description: String? = null

        reader.b()
        while (reader.hasNext()) {
            // Missing keys leave the field null; no field is required.
            when (reader.N(options)) {
                0 -> {
                    error = stringAdapter.a(reader)
                }
                1 -> {
                    description = stringAdapter.a(reader)
                }
                -1 -> {
                    // Unrecognised keys and their values are skipped so new server fields do not
                    // break decoding.
                    reader.W()
                    reader.G()
                }
            }
        }
        reader.f()

        // No defaults exist, so the primary constructor is always used and no mask is tracked.
        return AnonymousUserErrorResponse(error, description)
    }

    override fun f(writer: e0, value_: AnonymousUserErrorResponse?) {
        if (value_ == null) {
            // Null values must be handled by a null-safe wrapper instead of here.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h("error")
        stringAdapter.f(writer, value_.error)

        writer.h("error_description")
        stringAdapter.f(writer, value_.description)

        writer.g()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AnonymousUserErrorResponse" + ")"
    }
}
