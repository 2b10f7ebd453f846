/*
 * Serializes a whole RootSchemaModel as one string holding its JSON text, using a private json
 * instance built with ignoreUnknownKeys set. Writing, and the value returned on reading, use the
 * ComponentNode-based model serializer. Reading also parses the same text with the
 * ScreenNode-based variant, so deserialize fails if either parse throws.
 */
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.raltevo.android.vhbuildertools.c00.Json
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
internal object OuterLayoutSchemaSerializer : KSerializer<RootSchemaModel> {
    private val Serializer = RootSchemaModel.Companion.serializer(
        ComponentNode.serializer(),
        SchemaStyles.serializer(),
        SchemaTransitions.serializer()
    )
    private val LegacySerializer = RootSchemaModel.Companion.serializer(
        ScreenNode.serializer(),
        SchemaStyles.serializer(),
        SchemaTransitions.serializer()
    )

    private val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * The STRING primitive kind makes the outer format see a plain string, and a new descriptor is
     * built on each access.
     */
    override val descriptor
        get() = PrimitiveSerialDescriptor("RootSchemaModel", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: RootSchemaModel) =
        encoder.encodeString(json.encodeToString(Serializer, value))

    override fun deserialize(decoder: Decoder): RootSchemaModel {
        val input = decoder.decodeString()
        // The input must also decode with the legacy serializer; that result is discarded
        json.decodeFromString(LegacySerializer, input)
        return json.decodeFromString(Serializer, input)
    }
}
