/*
 * Title-cases a lowercase first character with the default locale and keeps the rest; empty input
 * is returned unchanged.
 */
package com.raltevo.android.vhbuildertools.html

import java.util.Locale

internal object CapitalizeFirst : (String) -> String {
    override fun invoke(value: String): String = if (value.isEmpty()) value else value[0].run {
        (if (isLowerCase()) titlecase(Locale.getDefault()) else toString()) + value.substring(1)
    }
}
