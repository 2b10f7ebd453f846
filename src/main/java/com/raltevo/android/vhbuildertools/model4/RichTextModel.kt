/*
 * Holds a required text value with optional layout styling and link-opening behaviour, and the
 * file-level UseSerializers makes the LayoutStyle field use LayoutStyleSerializer.
 */
@file:UseSerializers(LayoutStyle.LayoutStyleSerializer::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.UseSerializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only value must be present when decoding, because styles and openLinks default to null.
 */
@Serializable
@SerialName("com.raltetia.network.model.RichTextModel")
data class RichTextModel<Predicates>(
    val styles: LayoutStyle<RichTextElements, ConditionalStyleTransition<RichTextTransitions, Predicates>>? = null,
    val openLinks: LinkOpenType? = null,
    val value: String
)
