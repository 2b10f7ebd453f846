/*
 * Failure variant of the sealed Outcome, holding just a message.
 */
package com.raltevo.android.vhbuildertools.result

class ErrorOutcome(val errorMessage:String) : Outcome()
