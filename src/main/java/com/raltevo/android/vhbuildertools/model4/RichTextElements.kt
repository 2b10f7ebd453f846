/*
 * Serializable rich-text styling, where each link block is styled by InlineTextStylingProperties
 * under the LinkElement alias.
 */
package com.raltevo.android.vhbuildertools.model4
import com.raltevo.android.vhbuildertools.model4.InlineTextStylingProperties as LinkElement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.RichTextElements")
data class RichTextElements(
    val own: List<BasicStateStylingBlock<OwnElement>>,
    val link: List<BasicStateStylingBlock<LinkElement>>? = null
) {
    companion object
}
