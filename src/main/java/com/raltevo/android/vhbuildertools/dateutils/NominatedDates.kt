package com.raltevo.android.vhbuildertools.dateutils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A nominated delivery date as the cart holds it (yyyy-MM-dd); null when it can't be read. */
fun String.parseNominatedDate(): Date? =
    try {
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(this)
    } catch (_: ParseException) {
        null
    }

/** A nominated delivery date as the delivery options show it ("Friday 18 December"); unreadable dates stay as they are. */
fun String.formatNominatedDate(): String =
    parseNominatedDate()?.let { SimpleDateFormat("EEEE d MMMM", Locale.ENGLISH).format(it) } ?: this
