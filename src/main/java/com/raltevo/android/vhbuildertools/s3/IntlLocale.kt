/*
 * Wraps a java.util.Locale and compares, hashes and prints it by its language tag. Two instances
 * built from different Locale objects are therefore equal whenever their tags match, and equal
 * instances share a hash code.
 */
package com.raltevo.android.vhbuildertools.s3

import android.util.Log
import java.util.Locale

class IntlLocale(val locale: Locale) {
    constructor(locale: String) : this(Locale.forLanguageTag(locale).also {
        // A tag that fails to parse yields an empty locale whose tag is "und"; it is only logged,
        // so construction still succeeds.
        if (it.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag $locale is not well-formed. Locale is resolved to Undetermined. " +
                    "Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
    })

    override fun toString(): String = locale.toLanguageTag()

    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is IntlLocale) {
            return false
        }

        if (this === other) return true

        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    companion object
}
