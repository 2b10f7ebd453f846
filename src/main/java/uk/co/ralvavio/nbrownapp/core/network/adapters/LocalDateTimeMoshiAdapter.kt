/*
 * Converts JSON strings in the "yyyy-MM-dd HH:mm:ss" pattern to and from LocalDateTime for Moshi;
 * one shared formatter serves both directions, so written values read back.
 */
package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class LocalDateTimeMoshiAdapter {

    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.UK)

    @FromJson
    fun fromJson(dateTimeString: String): LocalDateTime {
        return LocalDateTime.parse(dateTimeString, formatter)
    }

    @ToJson
    fun toJson(localDateTime: LocalDateTime): String {
        return localDateTime.format(formatter)
    }
}
