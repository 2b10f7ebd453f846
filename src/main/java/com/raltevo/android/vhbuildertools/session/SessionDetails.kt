/*
 * Wraps a session id string in a value with structural equality.
 */
package com.raltevo.android.vhbuildertools.session

data class SessionDetails(val sessionId: String)
