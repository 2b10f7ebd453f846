package uk.co.ralvavio.nbrownapp.credit.data.acceptagreement

import com.raltevo.android.vhbuildertools.bv.e0
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.w
import com.raltevo.android.vhbuildertools.bv.z
import com.raltevo.android.vhbuildertools.cv.b
import com.raltevo.android.vhbuildertools.r1.o

internal class AcceptAgreementResponseJsonAdapter(moshi: j0) : w<AcceptAgreementResponse>() {

    private val options: z.a = z.a.a("message")

    private val messageAdapter: w<String> = o.d(moshi, String::class.java, "message", "adapter(...)")

    override fun a(reader: z): AcceptAgreementResponse {

        reader.b()
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.N(options)) {
                // An explicit null message fails here; a missing message only fails once the whole
                // object has been read.
                0 -> message = messageAdapter.a(reader) ?: throw b.l("message", "message", reader)
                -1 -> {
                    // Unknown keys are skipped, so any other fields in the response are ignored.
                    reader.W()
                    reader.G()
                }
            }
        }
        reader.f()
        return AcceptAgreementResponse(
            message = message ?: throw b.f("message", "message", reader)
        )
    }

    override fun f(writer: e0, value_: AcceptAgreementResponse?) {
        // Writing a null response throws instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h("message")
        messageAdapter.f(writer, value_.message)
        writer.g()
    }

    override fun toString(): String {
        return o.l(45, "GeneratedJsonAdapter(AcceptAgreementResponse)", "toString(...)")
    }
}
