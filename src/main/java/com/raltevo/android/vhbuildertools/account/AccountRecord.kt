package com.raltevo.android.vhbuildertools.account

/**
 * Represents the state of the currently logged in account, or an anonymous user state.
 */
sealed class AccountRecord
