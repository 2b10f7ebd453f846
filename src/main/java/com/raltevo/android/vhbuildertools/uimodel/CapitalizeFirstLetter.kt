/*
 * Upper-cases the first character of a string using the device's default locale and leaves the
 * rest unchanged.
 */
package com.raltevo.android.vhbuildertools.uimodel

import java.util.Locale

public object CapitalizeFirstLetter : Function1<String, String> {
    public override fun invoke(input: String): String {
        var capitalized = input
        // An empty string is returned as it came in.
        if (input.isNotEmpty()) {
            val firstChar = input[0]

            capitalized = StringBuilder()
                .apply {
                    // Only a lowercase first character changes, so "hello" becomes "Hello" while
                    // "Hello" and "1abc" stay the same; titlecase returns a String, so one
                    // character may become several.
                    append(
                        if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault())
                        else firstChar.toString()
                    )
                    append(input.substring(1))
                }
                .toString()
        }
        return capitalized
    }
}
