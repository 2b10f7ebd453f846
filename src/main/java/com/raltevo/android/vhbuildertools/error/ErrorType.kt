package com.raltevo.android.vhbuildertools.error

/**
 * The network errors the app maps responses to, with their status code and user message.
 */
enum class ErrorType(private val code: Int, private val message: String) {
    GENERAL_ERROR(-1, "Sorry, something went wrong, please try again later"),
    UNAUTHORIZED_ERROR(401, "Session expired. Please sign in and try again");

    fun code(): Int = code

    fun message(): String = message

    companion object {
        /** An absent, blank or empty-object ("{}") body carries no error of its own. */
        @JvmStatic
        fun isNullOrEmptyBody(body: String?): Boolean = body.isNullOrBlank() || body.trim() == "{}"

        /** True when the body is one of these errors' own messages. */
        @JvmStatic
        fun matches(body: String?): Boolean = entries.any { body?.contains(it.message) == true }
    }
}
