/*
 * Holds optional small, medium and large image strings, each defaulting to null, in a Serializable
 * class.
 */
package com.raltevo.android.vhbuildertools.competition

import java.io.Serializable

data class CompetitionImage(
    val small: String? = null,
    val medium: String? = null,
    val large: String? = null,
) : Serializable {
    override fun toString(): String =
        "AntavoImageObject(small=$small, medium=$medium, large=$large)"
}
