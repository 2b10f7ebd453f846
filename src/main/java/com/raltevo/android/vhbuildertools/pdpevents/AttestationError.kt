package com.raltevo.android.vhbuildertools.pdpevents

/**
 * Emitted when the product request fails its attestation check; the snackbar handler matches it by
 * type.
 */
object AttestationError : PdpEvent()
