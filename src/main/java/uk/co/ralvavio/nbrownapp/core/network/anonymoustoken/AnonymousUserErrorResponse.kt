package uk.co.ralvavio.nbrownapp.core.network.anonymoustoken

import com.raltevo.android.vhbuildertools.bv.r
import com.raltevo.android.vhbuildertools.bv.x

/**
 * Both fields are nullable, so an error body missing either key still decodes.
 */
@x(generateAdapter = true)
data class AnonymousUserErrorResponse(
    @r(name = "error") val error : String?,
    @r(name = "error_description") val description : String?,
)
