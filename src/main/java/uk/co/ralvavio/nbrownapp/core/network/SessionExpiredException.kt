package uk.co.ralvavio.nbrownapp.core.network

/**
 * Custom exception class to carry session expired failure as a `cause`.
 */
class SessionExpiredException(message: String, cause: Throwable) : Exception(message, cause)
