/*
 * Describes a serializable overlay: a required backdrop-close flag, optional element styles with
 * conditional transitions, and a required list of children whose type the caller chooses.
 */
@file:UseSerializers(LayoutStyle.LayoutStyleSerializer::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.UseSerializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only styles has a default, so decoding fails without the other two fields.
 */
@Serializable
@SerialName("com.raltetia.network.model.OverlayModel")
data class OverlayModel<Children,Predicates>(
    val allowBackdropToClose: Boolean,
    val styles: LayoutStyle<OverlayElements, ConditionalStyleTransition<OverlayTransitions, Predicates>>? = null,
    val children:List<Children>
)
