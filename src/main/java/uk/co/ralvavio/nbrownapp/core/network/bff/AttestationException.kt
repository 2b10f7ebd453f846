package uk.co.ralvavio.nbrownapp.core.network.bff

import java.io.IOException

/**
 * An IOException that wraps the cause of an attestation failure.
 */
class AttestationException(cause: Throwable?) : IOException(cause)
