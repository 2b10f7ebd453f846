/*
 * Serializable privacy settings with four nullable flags, so an unset choice stays distinct from
 * an explicit true or false.
 */
package com.raltevo.android.vhbuildertools.network2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.api.PrivacyControl")
internal data class PrivacyControl(
    val noFunctional: Boolean?,
    val noTargeting: Boolean?,
    val doNotShareOrSell: Boolean?,
    val gpcEnabled: Boolean?
) {
    companion object
}
