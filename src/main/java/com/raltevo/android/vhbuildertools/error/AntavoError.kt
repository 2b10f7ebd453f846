/*
 * A serializable error record whose type, code and message all default to null.
 */
package com.raltevo.android.vhbuildertools.error

import java.io.Serializable

data class AntavoError(
    val type: String? = null,
    val code: Int? = null,
    val message: String? = null
) : Serializable
