/*
 * Wraps a list of static-link styling blocks, each typed by StaticLinkStyles, which this file
 * serializes through StaticLinkStyles.Serializer.
 */
@file:UseSerializers(StaticLinkStyles.Serializer::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticLinkElements")
data class StaticLinkElements(
    val own: List<BasicStateStylingBlock<StaticLinkStyles>>
)
