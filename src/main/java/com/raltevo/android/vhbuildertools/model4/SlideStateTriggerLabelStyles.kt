/*
 * Holds optional text and spacing styles; the file-level annotation makes spacing encode through
 * SpacingStylingProperties.Serializer.
 */
@file:UseSerializers(SpacingStylingProperties.Serializer::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either field may be missing from input and then stays null.
 */
@Serializable
@SerialName("com.raltetia.network.model.SlideStateTriggerLabelStyles")
data class SlideStateTriggerLabelStyles(
    val text: TextStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)
