package com.raltevo.android.vhbuildertools.competition

import java.io.Serializable

/**
 * Result of entering a competition: its status, or the error fields when entry fails.
 */
data class EnterCompetitionResponse(
    val status: String? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null
) : Serializable
