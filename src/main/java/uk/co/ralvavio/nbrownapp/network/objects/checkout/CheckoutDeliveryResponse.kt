/*
 * Turns the server's standard delivery date, expected as yyyy-MM-dd, into a weekday, ordinal day
 * and short month, and places that inside one of four localized templates. If the date cannot be
 * parsed, the caller's default text (or an empty string) is returned and the failure is reported
 * rather than thrown.
 */
package uk.co.ralvavio.nbrownapp.network.objects.checkout

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.resources3.StringResources
import java.text.SimpleDateFormat
import java.util.Locale

@JsonClass(generateAdapter = true)
class CheckoutDeliveryResponse(
    @Json(name = "standardDeliveryDate") val standardDeliveryDate: String
) {

    @SuppressWarnings("deprecation")
    fun getDeliveryDetailsTextFormatted2(
        context: Context,
        defaultText: String?,
        estimated: Boolean,
        collect: Boolean
    ): String? {
        var returnValue = defaultText ?: ""
        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date = inputFormat.parse(standardDeliveryDate)
            if (date != null) {
                // The day is cut from the raw string rather than from the parsed date, so a
                // zero-padded day keeps its zero: "05" becomes "05th".
                val day = standardDeliveryDate.split("-").last()
                // Days 4 to 20 take "th" first, so 11, 12 and 13 avoid "st", "nd" and "rd"; after
                // that the last digit decides, so 22 gives "nd" and 31 gives "st".
                val dayInt = day.toInt()
                // Ordinal suffix for the day of the month
                val suffix =
                    if (dayInt in 4..20 || dayInt == 0) "th"
                    else if (dayInt % 10 == 1) "st"
                    else if (dayInt % 10 == 2) "nd"
                    else if (dayInt % 10 == 3) "rd"
                    else "th"
                val dayStr = "$day$suffix"
                val outputFormatDay = SimpleDateFormat("EEEE", Locale.ENGLISH)
                val outputFormatMonth = SimpleDateFormat("MMM", Locale.ENGLISH)
                val outputDateString =
                    "${outputFormatDay.format(date)} $dayStr ${outputFormatMonth.format(date)}"
                // Collect is checked before plain estimated: both flags give collect_on, collect
                // alone gives collect_by, estimated alone gives estimated_delivery, and neither
                // gives delivered_by.
                if (collect && estimated) {
                    returnValue = context.getString(StringResources.collect_on, outputDateString)
                } else if (collect) {
                    returnValue = context.getString(StringResources.collect_by, outputDateString)
                } else if (estimated) {
                    returnValue = context.getString(
                        StringResources.estimated_delivery,
                        outputDateString
                    )
                } else {
                    returnValue = context.getString(StringResources.delivered_by, outputDateString)
                }
            }
        } catch (e: Exception) {
            // The logged exception carries the raw date string, the original exception is dropped,
            // and returnValue keeps the default text.
            ErrorReporter.logError(
                Exception("getDeliveryDetailsTextFormatted - Parsing failure - standardDeliveryDate = $standardDeliveryDate"),
                "getDeliveryDetailsTextFormatted()"
            )
        }

        return returnValue
    }
}
