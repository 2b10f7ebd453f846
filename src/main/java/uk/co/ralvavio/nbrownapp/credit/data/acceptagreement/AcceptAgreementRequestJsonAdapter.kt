/*
 * Converts AcceptAgreementRequest to and from a JSON object with three keys, handing each value to
 * a per-type adapter that it takes from the Moshi instance at construction. fromJson accepts the
 * keys in any order and collects them into nullable locals. It builds the object only after the
 * whole JSON object has been read. toJson writes all three keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.credit.data.acceptagreement

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

internal class AcceptAgreementRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AcceptAgreementRequest>() {

    /**
     * selectName in fromJson returns positions in this list, so 0, 1 and 2 must stay matched to
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("periodInterestRate", "creditCheckStatus", "hasOptedForAutomaticCreditIncreases")

    private val periodInterestRateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "periodInterestRate")

    /**
     * Labelled with the Kotlin name status, but the key read and written is creditCheckStatus.
     */
    private val creditCheckStatusAdapter: JsonAdapter<CreditCheckResponse.CreditCheckStatus> = moshi.adapter(CreditCheckResponse.CreditCheckStatus::class.java, emptySet(), "status")

    /**
     * Boolean always has a primitive type, so the !! cannot throw here.
     */
    private val hasOptedForAutomaticCreditIncreasesAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasOptedForAutomaticCreditIncreases")

    override fun fromJson(reader: JsonReader): AcceptAgreementRequest {

        reader.beginObject()
        var periodInterestRate: String? = null
        var status: CreditCheckResponse.CreditCheckStatus? = null
        var hasOptedForAutomaticCreditIncreases: Boolean? = null
        while (reader.hasNext()) {
            // An unknown key gives -1; a repeated key overwrites the value stored earlier, so the
            // last one wins.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here through unexpectedNull, while a key that never
                // appears fails later through missingProperty.
                0 -> periodInterestRate = periodInterestRateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periodInterestRate", "periodInterestRate", reader)
                1 -> status = creditCheckStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "creditCheckStatus", reader)
                2 -> hasOptedForAutomaticCreditIncreases = hasOptedForAutomaticCreditIncreasesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasOptedForAutomaticCreditIncreases", "hasOptedForAutomaticCreditIncreases", reader)

                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local is still null here only if its key never appeared; for example, an object with
        // just periodInterestRate and creditCheckStatus throws missingProperty for
        // hasOptedForAutomaticCreditIncreases.
        return AcceptAgreementRequest(
            periodInterestRate = periodInterestRate ?: throw Util.missingProperty("periodInterestRate", "periodInterestRate", reader),
            status = status ?: throw Util.missingProperty("status", "creditCheckStatus", reader),
            hasOptedForAutomaticCreditIncreases = hasOptedForAutomaticCreditIncreases
                ?: throw Util.missingProperty("hasOptedForAutomaticCreditIncreases", "hasOptedForAutomaticCreditIncreases", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AcceptAgreementRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("periodInterestRate")
        periodInterestRateAdapter.toJson(writer, value_.periodInterestRate)
        writer.name("creditCheckStatus")
        creditCheckStatusAdapter.toJson(writer, value_.status)
        writer.name("hasOptedForAutomaticCreditIncreases")
        hasOptedForAutomaticCreditIncreasesAdapter.toJson(writer, value_.hasOptedForAutomaticCreditIncreases)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AcceptAgreementRequest)"
    }
}
