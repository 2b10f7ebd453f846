/*
 * Maps JSON strings to BigDecimal and back, and the BigDecimal constructor throws
 * NumberFormatException on malformed text.
 */
package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalMoshiAdapter {
    @FromJson
    fun fromJson(decimalText: String): BigDecimal {
        return BigDecimal(decimalText)
    }

    @ToJson
    fun toJson(bigDecimal: BigDecimal): String {
        return bigDecimal.toString()
    }
}
