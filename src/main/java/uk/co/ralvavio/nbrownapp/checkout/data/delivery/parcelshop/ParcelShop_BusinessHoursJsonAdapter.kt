/*
 * Reads and writes one day's opening hours as a JSON object with closeTime, dayOfWeek and
 * openTime, all three required and non-null. The open and close times stay as plain strings with
 * no format check, while the day goes through whatever adapter the Moshi instance supplies for
 * DayOfWeek. Unknown keys are skipped, and a missing or null field ends parsing with an exception
 * that names both the property and the key.
 */
package uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.DayOfWeek
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop.BusinessHours

class ParcelShop_BusinessHoursJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessHours>() {
    /**
     * The branch numbers 0, 1 and 2 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("closeTime", "dayOfWeek", "openTime")

    /**
     * This one String adapter reads and writes both closeTime and openTime.
     */
    private val closeTimeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "closeTime")

    /**
     * Which day spellings parse, and how a day is written, is decided by the DayOfWeek adapter
     * this Moshi instance returns.
     */
    private val dayOfWeekAdapter: JsonAdapter<DayOfWeek> = moshi.adapter<DayOfWeek>(DayOfWeek::class.java, emptySet(), "dayOfWeek")

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("ParcelShop.BusinessHours").append(')')
        }

    /**
     * The fields may appear in any order; for example,
     * {"openTime":"09:00","dayOfWeek":…,"closeTime":"17:30"} fills each local, and the times are
     * kept unchanged as strings.
     */
    override fun fromJson(reader: JsonReader): BusinessHours {
        var closeTime: String? = null
        var dayOfWeek: DayOfWeek? = null
        var openTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    closeTime = closeTimeAdapter.fromJson(reader)
                    if (closeTime == null) {
                        throw Util.unexpectedNull("closeTime", "closeTime", reader)
                    }
                }

                1 -> {
                    dayOfWeek = dayOfWeekAdapter.fromJson(reader)
                    if (dayOfWeek == null) {
                        throw Util.unexpectedNull(
                            "dayOfWeek", "dayOfWeek",
                            reader
                        )
                    }
                }

                2 -> {
                    openTime = closeTimeAdapter.fromJson(reader)
                    if (openTime == null) {
                        throw Util.unexpectedNull("openTime", "openTime", reader)
                    }
                }

                -1 -> {
                    // Removes an unrecognised key and its value so that the loop can continue with
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in the order closeTime, dayOfWeek, openTime, so when several fields are absent,
        // only the first of them is named.
        if (closeTime == null) {
            throw Util.missingProperty("closeTime", "closeTime", reader)
        }
        if (dayOfWeek == null) {
            throw Util.missingProperty("dayOfWeek", "dayOfWeek", reader)
        }
        if (openTime == null) {
            throw Util.missingProperty("openTime", "openTime", reader)
        }
        return BusinessHours(
            closeTime = closeTime,
            dayOfWeek = dayOfWeek,
            openTime = openTime,
        )
    }

    /**
     * Always writes all three keys for a non-null value; a null value throws rather than writing
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BusinessHours?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("closeTime")
        closeTimeAdapter.toJson(writer, value_.closeTime)
        writer.name("dayOfWeek")
        dayOfWeekAdapter.toJson(writer, value_.dayOfWeek)
        writer.name("openTime")
        closeTimeAdapter.toJson(writer, value_.openTime)
        writer.endObject()
    }
}
