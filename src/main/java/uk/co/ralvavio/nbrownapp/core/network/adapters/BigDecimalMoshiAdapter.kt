package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalMoshiAdapter {
    @FromJson
    fun fromJson(str: String): BigDecimal {
        return BigDecimal(str)
    }

    @ToJson
    fun toJson(bigDecimal: BigDecimal): String {
        return bigDecimal.toString()
    }
}
