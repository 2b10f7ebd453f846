/*
 * Wraps a list of competitions together with optional error details. Each field defaults to null,
 * so an empty instance carries neither data nor error.
 */
package com.raltevo.android.vhbuildertools.competition

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import java.io.Serializable

data class CompetitionsResponse(
    val data: List<CompetitionObject>? = null,
    val errorState: ErrorCode? = null,
    val errorCode: Int? = null,
    val errorMsg: String? = null,
) : Serializable {
    override fun toString(): String =
        "CompetitionsResponse(data=$data, errorState=$errorState, errorCode=$errorCode, errorMsg=$errorMsg)"
}
