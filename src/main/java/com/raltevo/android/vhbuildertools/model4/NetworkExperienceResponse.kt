/*
 * Models an experience response that must carry a session id, a token and a placement context,
 * with optional page, placements and plugins, and hand-writes its kotlinx.serialization
 * serializer. The descriptor declares six elements in constructor order. experienceTypeHeader is
 * not among them, so it is never encoded and is null right after deserialize until other code sets
 * it. The list serializers for placements and plugins live in the companion's elementSerializers
 * array at indexes 4 and 5. They are cast back to their typed form wherever childSerializers,
 * deserialize or serialize need them. Decoding records each element seen in a bitmask and rejects
 * input that lacks any of the first three.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

public data class NetworkExperienceResponse(
    public val sessionId: String,
    public val token: String,
    public val placementContext: NetworkPlacementContext,
    public val page: NetworkPage? = null,
    public val placements: List<NetworkPlacement>? = null,
    public val plugins: List<NetworkPluginContainer>? = null,
    public var experienceTypeHeader: String? = null
) {

    public object Serializer : GeneratedSerializer<NetworkExperienceResponse> {
        /**
         * Elements 0 to 2 are marked non-optional and 3 to 5 optional, and these indices are the
         * ones every when branch and encode call uses.
         */
        public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.NetworkExperienceResponse", this, 6).also {
                it.addElement("sessionId", false)
                it.addElement("token", false)
                it.addElement("placementContext", false)
                it.addElement("page", true)
                it.addElement("placements", true)
                it.addElement("plugins", true)
            }

        /**
         * Each entry sits at its descriptor index, and the three optional elements are wrapped in
         * nullable to match the nullable decode and encode calls.
         */
        public override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer(),
                String.serializer(),
                NetworkPlacementContext.serializer(),
                NetworkPage.Serializer.nullable,
                (NetworkExperienceResponse.elementSerializers[4] as KSerializer<List<NetworkPlacement>>).nullable,
                (NetworkExperienceResponse.elementSerializers[5] as KSerializer<List<NetworkPluginContainer>>).nullable,
            )
        }

        public override fun deserialize(decoder: Decoder): NetworkExperienceResponse {
            val c1 = decoder.beginStructure(descriptor)

            var loop = true
            // input gets bit n for element n, so bits 0 to 2 cover the required fields.
            var input = 0

            var s: String? = null
            var s2: String? = null
            var o: NetworkPlacementContext? = null
            var o1: NetworkPage? = null
            var o2: List<NetworkPlacement>? = null
            var o3: List<NetworkPluginContainer>? = null

            while (loop) {
                // -1 means no more elements, and indices above 5 throw UnknownFieldException.
                when (val t = c1.decodeElementIndex(descriptor)) {
                    -1 -> {
                        loop = false
                    }
                    0 -> {
                        s = c1.decodeStringElement(descriptor, 0)
                        input = input or (1 shl 0)
                    }
                    1 -> {
                        s2 = c1.decodeStringElement(descriptor, 1)
                        input = input or (1 shl 1)
                    }
                    2 -> {
                        o = c1.decodeSerializableElement(descriptor, 2, NetworkPlacementContext.serializer(), o)
                        input = input or (1 shl 2)
                    }
                    3 -> {
                        o1 = c1.decodeNullableSerializableElement(descriptor, 3, NetworkPage.Serializer, o1)
                        input = input or (1 shl 3)
                    }
                    4 -> {
                        // The untyped array entry is cast back to the list serializer type, and
                        // slot 4 is always populated in the companion.
                        o2 = c1.decodeNullableSerializableElement(descriptor, 4, NetworkExperienceResponse.elementSerializers[4] as KSerializer<List<NetworkPlacement>>, o2)
                        input = input or (1 shl 4)
                    }
                    5 -> {
                        o3 = c1.decodeNullableSerializableElement(descriptor, 5, NetworkExperienceResponse.elementSerializers[5] as KSerializer<List<NetworkPluginContainer>>, o3)
                        input = input or (1 shl 5)
                    }
                    else -> {
                        throw UnknownFieldException(t)
                    }
                }
            }

            c1.endStructure(descriptor)

            // sessionId, token and placementContext are required
            if ((input and 7) != 7) {
                // Example: with sessionId and placementContext present but token missing, input is
                // binary 101, which is 5. Since 5 and 7 is 5, not 7, this throws before the null
                // assertions below.
                throwMissingFieldException(input, 7, descriptor)
            }

            // Optional elements that never appeared stay null, which matches the constructor
            // defaults.
            return NetworkExperienceResponse(
                sessionId = s!!,
                token = s2!!,
                placementContext = o!!,
                page = o1,
                placements = o2,
                plugins = o3,
            )
        }

        public override fun serialize(encoder: Encoder, value: NetworkExperienceResponse) {
            val d1 = encoder.beginStructure(descriptor)

            // The three required elements are always written, in index order.
            d1.encodeStringElement(descriptor, 0, value.sessionId)
            d1.encodeStringElement(descriptor, 1, value.token)
            d1.encodeSerializableElement(descriptor, 2, NetworkPlacementContext.serializer(), value.placementContext)

            // Each optional element is written when it is non-null, or when it is null and the
            // format asks for defaults to be encoded.
            if (d1.shouldEncodeElementDefault(descriptor, 3) || value.page != null) {
                d1.encodeNullableSerializableElement(descriptor, 3, NetworkPage.Serializer, value.page)
            }

            if (d1.shouldEncodeElementDefault(descriptor, 4) || value.placements != null) {
                d1.encodeNullableSerializableElement(descriptor, 4, NetworkExperienceResponse.elementSerializers[4] as KSerializer<List<NetworkPlacement>>, value.placements)
            }

            if (d1.shouldEncodeElementDefault(descriptor, 5) || value.plugins != null) {
                d1.encodeNullableSerializableElement(descriptor, 5, NetworkExperienceResponse.elementSerializers[5] as KSerializer<List<NetworkPluginContainer>>, value.plugins)
            }

            d1.endStructure(descriptor)
        }

        public override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return arrayOf()
        }
    }

    public companion object {
        /**
         * Indexed by descriptor element. Slots 0 to 3 are null, and only slots 4 and 5, holding
         * the placement and plugin list serializers, are read.
         */
        private val elementSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, ArrayListSerializer(
            NetworkPlacement.NetworkPlacementSerializer
        ), ArrayListSerializer(
            NetworkPluginContainer.NetworkPluginContainerSerializer
        ))

        /**
         * Returns the singleton Serializer object shared by all callers.
         */
        public fun serializer(): KSerializer<NetworkExperienceResponse> {
            return Serializer
        }
    }
}
