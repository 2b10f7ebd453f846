/*
 * Holds the login outcome and an optional user-facing error message, which defaults to null.
 */
package com.raltevo.android.vhbuildertools.login

data class LoginResultObject(
    val isLoggedIn: Boolean,
    val errorMessageForUser: String? = null
) {
    override fun toString(): String =
        "LoginResultObject(isLoggedIn=$isLoggedIn, errorMessageForUser=$errorMessageForUser)"
}
