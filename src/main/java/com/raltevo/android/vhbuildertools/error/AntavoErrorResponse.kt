/*
 * A serializable wrapper holding one AntavoError, which defaults to null when none is given.
 */
package com.raltevo.android.vhbuildertools.error

import java.io.Serializable

data class AntavoErrorResponse(
    val error: AntavoError? = null
) : Serializable
