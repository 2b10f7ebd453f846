package com.raltevo.android.vhbuildertools.model2

/**
 * Enum class representing different breakpoints for responsive design.
 *
 * @property value The string value associated with each breakpoint.
 */
enum class Breakpoint(val value: String) {
    /**
     * Each value string equals the constant's name, so fromValue accepts the names themselves in
     * any case.
     */
    Landscape("Landscape"),
    Portrait("Portrait"),
    Mobile("Mobile"),
    Desktop("Desktop");

    companion object {
        /**
         * Finds a Breakpoint by its string value, case insensitive.
         *
         * @param value The string value of the breakpoint.
         * @return The corresponding Breakpoint or null if not found.
         */
        fun fromValue(value: String): Breakpoint? {
            // Matches ignoring case, so "mobile" and "MOBILE" both give Mobile; any other string
            // gives null rather than throwing.
            return values().find { it.value.equals(value, ignoreCase = true) }
        }
    }
}
