/*
 * Holds the list of state-styled blocks for the progress control, written under the key "own". The
 * file-level serializer handles each ProgressControlStyle inside those blocks.
 */
@file:UseSerializers(ProgressControlStyle.ProgressControlStyleSerializer::class)
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
@SerialName("com.raltetia.network.model.ProgressControlElements")
data class ChildList(
    @SerialName("own")
    val elements: List<BasicStateStylingBlock<ProgressControlStyle>>
) {

    // The string form uses the wire model's names
    override fun toString(): String = "ProgressControlElements(own=$elements)"
}
