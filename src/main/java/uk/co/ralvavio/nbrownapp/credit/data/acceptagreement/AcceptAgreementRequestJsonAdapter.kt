package uk.co.ralvavio.nbrownapp.credit.data.acceptagreement

import com.raltevo.android.vhbuildertools.bv.e0
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.w
import com.raltevo.android.vhbuildertools.bv.z
import com.raltevo.android.vhbuildertools.cv.b
import com.raltevo.android.vhbuildertools.r1.o
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

internal class AcceptAgreementRequestJsonAdapter(moshi: j0) : w<AcceptAgreementRequest>() {

    private val options: z.a = z.a.a("periodInterestRate", "creditCheckStatus", "hasOptedForAutomaticCreditIncreases")

    private val periodInterestRateAdapter: w<String> = o.d(moshi, String::class.java, "periodInterestRate", "adapter(...)")

    private val creditCheckStatusAdapter: w<CreditCheckResponse.CreditCheckStatus> = o.d(moshi, CreditCheckResponse.CreditCheckStatus::class.java, "status", "adapter(...)")

    private val hasOptedForAutomaticCreditIncreasesAdapter: w<Boolean> = o.d(moshi, Boolean::class.javaPrimitiveType!!, "hasOptedForAutomaticCreditIncreases", "adapter(...)")

    override fun a(reader: z): AcceptAgreementRequest {

        reader.b()
        var periodInterestRate: String? = null
        var status: CreditCheckResponse.CreditCheckStatus? = null
        var hasOptedForAutomaticCreditIncreases: Boolean? = null
        while (reader.hasNext()) {
            // The index returned here follows the order of names in options, so reordering that
            // list means renumbering these branches.
            when (reader.N(options)) {
                // An explicit JSON null fails here straight away, while an absent key only fails
                // after the object has been read.
                0 -> periodInterestRate = periodInterestRateAdapter.a(reader) ?: throw b.l("periodInterestRate", "periodInterestRate", reader)
                1 -> status = creditCheckStatusAdapter.a(reader) ?: throw b.l("status", "creditCheckStatus", reader)
                2 -> hasOptedForAutomaticCreditIncreases = hasOptedForAutomaticCreditIncreasesAdapter.a(reader) ?: throw b.l("hasOptedForAutomaticCreditIncreases", "hasOptedForAutomaticCreditIncreases", reader)

                -1 -> {
                    // Unknown keys are skipped, name and value both, so extra server fields never
                    // break parsing.
                    reader.W()
                    reader.G()
                }
            }
        }
        // Required fields are only checked after the closing brace, so a missing one is reported
        // even when it comes last.
        reader.f()
        return AcceptAgreementRequest(
            periodInterestRate = periodInterestRate ?: throw b.f("periodInterestRate", "periodInterestRate", reader),
            status = status ?: throw b.f("status", "creditCheckStatus", reader),
            hasOptedForAutomaticCreditIncreases = hasOptedForAutomaticCreditIncreases
                ?: throw b.f("hasOptedForAutomaticCreditIncreases", "hasOptedForAutomaticCreditIncreases", reader)
        )
    }

    override fun f(writer: e0, value_: AcceptAgreementRequest?) {
        if (value_ == null) {
            // A null request is rejected outright instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are always written in this fixed order, each under its JSON name.
        writer.b()
        writer.h("periodInterestRate")
        periodInterestRateAdapter.f(writer, value_.periodInterestRate)
        writer.h("creditCheckStatus")
        creditCheckStatusAdapter.f(writer, value_.status)
        writer.h("hasOptedForAutomaticCreditIncreases")
        hasOptedForAutomaticCreditIncreasesAdapter.f(writer, value_.hasOptedForAutomaticCreditIncreases)
        writer.g()
    }

    override fun toString(): String {
        return o.l(44, "GeneratedJsonAdapter(AcceptAgreementRequest)", "toString(...)")
    }
}
