/*
 * Serializable pair of optional rich-text transition styles; the link field's type is
 * InlineTextStylingProperties, imported under the LinkElement alias.
 */
package com.raltevo.android.vhbuildertools.model4
import com.raltevo.android.vhbuildertools.model4.InlineTextStylingProperties as LinkElement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.RichTextTransitions")
data class RichTextTransitions(
    val own: OwnElement? = null,
    val link: LinkElement? = null
)
