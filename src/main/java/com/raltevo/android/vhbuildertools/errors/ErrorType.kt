package com.raltevo.android.vhbuildertools.errors

/**
 * An enumeration class that defines error types with specific error codes and messages.
 */
enum class ErrorType(private val code: Int, private val message: String) {
    GENERAL_ERROR(0, "Sorry, something went wrong, please try again later"), // General Error
    UNAUTHORIZED_ERROR(401, "Session expired. Please sign in and try again"); // Unauthorized Error

    fun getCode(): Int {
        return code
    }

    fun getMessage(): String {
        return message
    }

    companion object {
        /**
         * Checks if a string is null, empty, or an empty JSON object.
         *
         * @param string The input string to be checked.
         * @return `true` if the string is null, empty, or equal to `{}`, otherwise `false`.
         */
        fun isEmptyJson(string: String?): Boolean {
            // Only the exact string "{}" counts as an empty object. Whitespace such as "{ }" or a
            // padded "{}" returns false.
            return string.isNullOrEmpty() || string == "{}"
        }
    }
}
