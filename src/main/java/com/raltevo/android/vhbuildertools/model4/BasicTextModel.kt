/*
 * Holds a required text value with optional layout styling; the file-level annotation makes
 * kotlinx.serialization apply the three listed serializers to their types throughout this file.
 */
@file:UseSerializers(ContainerHolder.Serializer::class, GridDefinition.BasicTextElementsSerializer::class, LayoutStyle.LayoutStyleSerializer::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input without styles decodes with it as null, but value has no default, so input that lacks it
 * fails to decode.
 */
@Serializable
@SerialName("com.raltetia.network.model.BasicTextModel")
data class BasicTextModel<Predicates>(
    val styles: LayoutStyle<GridDefinition, ConditionalStyleTransition<ContainerHolder, Predicates>>? = null,
    val value: String
)
