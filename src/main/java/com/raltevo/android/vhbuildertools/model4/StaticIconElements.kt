/*
 * A serializable wrapper around a list of BasicStateStylingBlock entries, imported as
 * StaticIconElement, each parameterized by StaticIconStyles.
 */
package com.raltevo.android.vhbuildertools.model4
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock as StaticIconElement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticIconElements")
data class StaticIconElements(
    val own: List<StaticIconElement<StaticIconStyles>>
)
