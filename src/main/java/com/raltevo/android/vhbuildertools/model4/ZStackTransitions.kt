/*
 * Serializable wrapper for one optional ZStackStyle, own, which defaults to null and is encoded
 * through ZStackStyle.Serializer.
 */
@file:UseSerializers(ZStackStyle.Serializer::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.Serializable

@Serializable
data class ZStackTransitions(
val own: ZStackStyle? = null
)
