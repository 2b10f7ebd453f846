package uk.co.ralvavio.nbrownapp.core.graphql

/**
 * Custom exception class to carry attestation failure as a `cause`.
 */
class AttestationException(cause: Throwable?) : Exception(cause)
