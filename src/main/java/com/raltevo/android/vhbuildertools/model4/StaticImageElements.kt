/*
 * Serializable styling for a static image: a required list of BasicStateStylingBlock entries typed
 * by StaticImageStyles, under an explicit serial name.
 */
package com.raltevo.android.vhbuildertools.model4
import com.raltevo.android.vhbuildertools.model4.StaticImageStyles
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticImageElements")
data class StaticImageElements(
    val own: List<BasicStateStylingBlock<StaticImageStyles>>
)
