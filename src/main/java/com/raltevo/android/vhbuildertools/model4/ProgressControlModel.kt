/*
 * Serializable generic model pairing a progression direction with a children list and optional
 * LayoutStyle styles, which the file-level registration encodes through
 * LayoutStyle.LayoutStyleSerializer.
 */
@file:UseSerializers(LayoutStyle.LayoutStyleSerializer::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.UseSerializers
import com.raltevo.android.vhbuildertools.model4.ProgressControlTransitions as Decoration
import com.raltevo.android.vhbuildertools.model4.ChildList as ProgressControlElements

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because styles defaults to null, decoding accepts input without that field; direction and
 * children have no default, so both must be present.
 */
@Serializable
@SerialName("com.raltetia.network.model.ProgressControlModel")
data class ProgressControlModel<Children, Predicates>(
    val styles: LayoutStyle<
        ProgressControlElements,
        ConditionalStyleTransition<Decoration, Predicates>
    >? = null,
    val direction: ProgressionDirection,
    val children: List<Children>
)
