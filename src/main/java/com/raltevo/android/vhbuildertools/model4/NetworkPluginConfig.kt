/*
 * Pairs an instance identifier and a token with an outer layout schema and a list of slots, and
 * reads and writes them through a kotlinx.serialization serializer object whose four elements are
 * all required. The descriptor, childSerializers, serialize and deserialize share element indices
 * 0 to 3, so they must change together. The list serializer for slots sits in the companion's
 * childSerializers array and is shared by both directions, while the schema always goes through
 * OuterLayoutSchemaSerializer. Decoding accepts the keys in any order, then refuses to build the
 * object unless every key appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class NetworkPluginConfig(
    val instanceGuid: String,
    val token: String,

    @Serializable(with = OuterLayoutSchemaSerializer::class)
    val outerLayoutSchema: RootSchemaModel<ComponentNode, SchemaStyles, SchemaTransitions>,

    val slots: List<Slot2>,
) {
    object NetworkPluginConfigSerializer : GeneratedSerializer<NetworkPluginConfig> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.NetworkPluginConfig", this, 4).apply {
                // isOptional = false on every element marks each key as required. The bitMask
                // check after the decode loop enforces this.
                addElement("instanceGuid", isOptional = false)
                addElement("token", isOptional = false)
                addElement("outerLayoutSchema", isOptional = false)
                addElement("slots", isOptional = false)
            }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

        /**
         * The order must match the descriptor. Entry 3 comes from the companion array, the only
         * slot that array fills.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer(),
            OuterLayoutSchemaSerializer,
            Companion.childSerializers[3]!!,
        )

        @Suppress("UNCHECKED_CAST")
        override fun serialize(encoder: Encoder, value: NetworkPluginConfig) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.instanceGuid)
                encodeStringElement(descriptor, 1, value.token)
                // The schema is always encoded with OuterLayoutSchemaSerializer, which matches the
                // property's @Serializable(with = ...) annotation and the index 2 branch of
                // deserialize.
                encodeSerializableElement(descriptor, 2, OuterLayoutSchemaSerializer, value.outerLayoutSchema)
                encodeSerializableElement(
                    descriptor,
                    3,
                    Companion.childSerializers[3] as KSerializer<List<Slot2>>,
                    value.slots,
                )
            }
        }

        override fun deserialize(decoder: Decoder): NetworkPluginConfig {
            var instanceGuid: String? = null
            var token: String? = null
            // outerLayoutSchema and slots are held as Any? and cast only when the object is built.
            // slots comes through the untyped childSerializers[3], so its result has no static
            // type.
            var outerLayoutSchema: Any? = null
            var slots: Any? = null
            var bitMask = 0

            val dec = decoder.beginStructure(descriptor)
            val childSerializers = Companion.childSerializers
            while (true) {
                // The loop reads until the decoder returns -1, and any other index outside 0 to 3
                // throws UnknownFieldException. Each branch sets the bit matching its index.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        instanceGuid = dec.decodeStringElement(descriptor, 0)
                        bitMask = bitMask or (1 shl 0)
                    }

                    1 -> {
                        token = dec.decodeStringElement(descriptor, 1)
                        bitMask = bitMask or (1 shl 1)
                    }

                    2 -> {
                        outerLayoutSchema =
                            dec.decodeSerializableElement(descriptor, 2, OuterLayoutSchemaSerializer, outerLayoutSchema)
                        bitMask = bitMask or (1 shl 2)
                    }

                    3 -> {
                        slots = dec.decodeSerializableElement(descriptor, 3, childSerializers[3]!!, slots)
                        bitMask = bitMask or (1 shl 3)
                    }

                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            dec.endStructure(descriptor)
            // All four fields are required.
            if ((bitMask and 0xf) != 15) {
                // Example: input without token sets bits 0, 2 and 3, so bitMask is 13. Since 13
                // differs from 15, this call throws a missing-field error naming token, and the !!
                // and casts below are never reached.
                throwMissingFieldException(bitMask, 15, descriptor)
            }
            @Suppress("UNCHECKED_CAST")
            return NetworkPluginConfig(
                instanceGuid = instanceGuid!!,
                token = token!!,
                outerLayoutSchema = outerLayoutSchema as RootSchemaModel<ComponentNode, SchemaStyles, SchemaTransitions>,
                slots = slots as List<Slot2>,
            )
        }
    }

    companion object {
        /**
         * Only index 3 is filled. The other entries stay null because serialize, deserialize and
         * childSerializers name those element serializers directly and read only index 3 from this
         * array.
         */
        val childSerializers = arrayOfNulls<KSerializer<*>>(4).also {
            it[3] = ListSerializer(Slot2.serializer())
        }

        fun serializer(): KSerializer<NetworkPluginConfig> = NetworkPluginConfigSerializer
    }
}
