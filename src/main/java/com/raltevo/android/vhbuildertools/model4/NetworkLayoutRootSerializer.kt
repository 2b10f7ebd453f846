/*
 * Carries a ComponentNode tree as one JSON string: serialize renders the node to JSON text, and
 * deserialize parses that text first as a WidgetNode, then as a ComponentNode.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

internal object NetworkLayoutRootSerializer : KSerializer<ComponentNode> {
    /**
     * A primitive string descriptor means outer formats see one string value, not a nested object.
     */
    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("NetworkLayoutRootSchema", PrimitiveKind.STRING)
    /**
     * One Json instance, built with EncodeDefaultsJsonOptions, serves both directions.
     */
    private val jsonModule = Json(builderAction = EncodeDefaultsJsonOptions)

    override fun serialize(encoder: Encoder, value: ComponentNode) {
        encoder.encodeString(jsonModule.encodeToString(ComponentNode.serializer(), value))
    }

    /**
     * An exception from the WidgetNode parse propagates, so no ComponentNode is returned.
     */
    override fun deserialize(decoder: Decoder): ComponentNode {
        val rootJson = decoder.decodeString()
        // Decoded as a WidgetNode first; that result is discarded.
        jsonModule.decodeFromString(WidgetNode.serializer(), rootJson)
        return jsonModule.decodeFromString(ComponentNode.serializer(), rootJson)
    }
}
