/*
 * Holds one optional row style, encoded through the RowStyle serializer registered for the whole
 * file.
 */
@file:UseSerializers(RowStyle.RowStyleSerializer::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.UseSerializers
import com.raltevo.android.vhbuildertools.model4.RowStyle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * own defaults to null, so input may leave it out.
 */
@Serializable
@SerialName("com.raltetia.network.model.RowTransitions")
data class RowTransitions (
    val own: RowStyle? = null
)
