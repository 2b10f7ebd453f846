/*
 * Formats and parses dates with Joda-Time, always in the English locale, so month and day names do
 * not follow the device language. The parse helpers return null on missing or invalid input, and
 * isExpired treats anything it cannot read as expired.
 */
package com.raltevo.android.vhbuildertools.deeplink

import org.joda.time.format.DateTimeFormat
import com.raltevo.android.vhbuildertools.logging.AppLogger
import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.text.ParseException
import java.util.Locale

class DateUtils {
    companion object DateUtilsCompanion {
        fun formatDate(dateTime: DateTime, format: String): String {
            val formatter =
                    DateTimeFormat.forPattern(format).withLocale(Locale.ENGLISH)
            return dateTime.toString(formatter)
        }

        fun parseMonth(s: String?): Int? {
            // Only whole numbers 1 to 12 pass: "07" gives 7, while "13", "" and "July" give null.
            return s?.toIntOrNull()?.takeIf { it in 1..12 }
        }

        fun parseYear(s: String?): Int? {
            if (s == null) return null
            return try {
                // Only two- or four-digit strings are read; two digits are expanded to a full year
                // by Joda's "yy" parsing, and any other length gives null.
                when (s.length) {
                    2 -> {
                        // 25 --> 2025
                        val inputFormatter =
                                DateTimeFormat.forPattern("yy").withLocale(Locale.ENGLISH)
                        val localDate = inputFormatter.parseLocalDate(s) ?: return null
                        val outputFormatter =
                                DateTimeFormat.forPattern("yyyy").withLocale(Locale.ENGLISH)
                        val year = outputFormatter.print(localDate)
                        return year.toInt()
                    }

                    // Four characters are taken as the year as written, with no range check.
                    4 -> s.toInt()
                    else -> null
                }
            } catch (e: NumberFormatException) {
                null
            } catch (e: ParseException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        fun isExpired(cardValidityDate: String?): Boolean {
            if (cardValidityDate == null) return true
            return try {
                val period =
                        DateTimeFormat.forPattern("yyyyMM")
                                .withLocale(Locale.ENGLISH)
                                .parseLocalDate(cardValidityDate)
                // The "yyyyMM" value parses to the first of that month. Adding one month means a
                // card for month 03 stays valid through the first of month 04 and counts as
                // expired from the second.
                period.plusMonths(1).isBefore(LocalDate())
            } catch (e: ParseException) {
                true
            } catch (e: IllegalArgumentException) {
                true
            }
        }

        fun parseDateTime(date: String?, dateFormat: String?): DateTime? {
            return try {
                // A null or empty date returns null without logging. A null or bad pattern, or a
                // date that does not parse, is logged and also returns null.
                if (date.isNullOrEmpty()) return null
                val formatter =
                        DateTimeFormat.forPattern(dateFormat).withLocale(Locale.ENGLISH)
                DateTime.parse(date, formatter)
            } catch (exception: Exception) {
                AppLogger.logger.error(exception)
                null
            }
        }
    }
}
