/*
 * Holds one optional CreativeResponseStyles under the JSON key "own"; the null default means a
 * payload without that key still decodes.
 */
package com.raltevo.android.vhbuildertools.model4
import com.raltevo.android.vhbuildertools.model4.CreativeResponseStyles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.CreativeResponseTransitions")
data class CreativeResponseTransitions(
    @SerialName("own")
    val own: CreativeResponseStyles? = null
)
