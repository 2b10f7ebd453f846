package com.raltevo.android.vhbuildertools.creditapplication3

/**
 * Builds "<short title> - <type>"; an unlisted title resolves to "", giving values like " - Open".
 */
internal abstract class CreditTitleCta(title: String, type: String) : CtaEvent("${resolveTitle(title)} - $type") {

    companion object {

        // Maps a document title to the short name used in the interaction value.
        private fun resolveTitle(title: String): String = when (title) {
            "Credit Checks & Your Information" -> "Credit Checks & Your Information"
            "Paperless" -> "Paperless"
            "How We Make Credit Decisions" -> "Credit Decisions"
            "An Explanation of a Credit Account" -> "Explanation of Credit Account"
            else -> ""
        }
    }
}
