package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.UnknownFieldException

@com.raltevo.android.vhbuildertools.xz.j
public data class NetworkExperienceResponse(
    public val sessionId: String,
    public val token: String,
    public val placementContext: NetworkPlacementContext,
    public val page: NetworkPage? = null,
    public val placements: List<NetworkPlacement>? = null,
    public val plugins: List<NetworkPluginContainer>? = null,
    public var experienceTypeHeader: String? = null
) {

    public object Serializer : com.raltevo.android.vhbuildertools.b00.k0<NetworkExperienceResponse> {
        /**
         * The descriptor has 6 elements, and experienceTypeHeader is not among them. It is never
         * read or written here, so decoded responses carry null until other code sets it.
         */
        public override val descriptor: com.raltevo.android.vhbuildertools.zz.e =
            com.raltevo.android.vhbuildertools.b00.t1("com.raltetia.network.model.NetworkExperienceResponse", this, 6).also {
                it.j("sessionId", false)
                it.j("token", false)
                it.j("placementContext", false)
                it.j("page", true)
                it.j("placements", true)
                it.j("plugins", true)
            }

        /**
         * Slots 4 and 5 come from elementSerializers by element index. They are the same list
         * serializers that deserialize and serialize use.
         */
        public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
            return arrayOf(
                com.raltevo.android.vhbuildertools.b00.h2.a,
                com.raltevo.android.vhbuildertools.b00.h2.a,
                NetworkPlacementContext.Serializer,
                com.raltevo.android.vhbuildertools.yz.a.c(NetworkPage.Serializer),
                com.raltevo.android.vhbuildertools.yz.a.c(NetworkExperienceResponse.elementSerializers[4] as com.raltevo.android.vhbuildertools.xz.b<List<NetworkPlacement>>),
                com.raltevo.android.vhbuildertools.yz.a.c(NetworkExperienceResponse.elementSerializers[5] as com.raltevo.android.vhbuildertools.xz.b<List<NetworkPluginContainer>>),
            )
        }

        public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): NetworkExperienceResponse {
            val c1 = decoder.c(descriptor)

            var loop = true
            // Bits 0–2 mark the required fields: sessionId 1, token 2, placementContext 4, which
            // sum to 7. Bits 3–5 (8, 16, 32) mark optional fields and are never checked.
            var input = 0

            var s: String? = null
            var s2: String? = null
            var o: NetworkPlacementContext? = null
            var o1: NetworkPage? = null
            var o2: List<NetworkPlacement>? = null
            var o3: List<NetworkPluginContainer>? = null

            while (loop) {
                when (val t = c1.t(descriptor)) {
                    -1 -> {
                        loop = false
                    }
                    0 -> {
                        s = c1.o(descriptor, 0)
                        input = input or (1 shl 0)
                    }
                    1 -> {
                        s2 = c1.o(descriptor, 1)
                        input = input or (1 shl 1)
                    }
                    2 -> {
                        o = c1.w(descriptor, 2, NetworkPlacementContext.Serializer, o)
                        input = input or (1 shl 2)
                    }
                    3 -> {
                        o1 = c1.f(descriptor, 3, NetworkPage.Serializer, o1)
                        input = input or (1 shl 3)
                    }
                    4 -> {
                        // The cast is unchecked; slot 4 must hold a list serializer for
                        // NetworkPlacement or decoding fails at runtime.
                        o2 = c1.f(descriptor, 4, NetworkExperienceResponse.elementSerializers[4] as com.raltevo.android.vhbuildertools.xz.b<List<NetworkPlacement>>, o2)
                        input = input or (1 shl 4)
                    }
                    5 -> {
                        o3 = c1.f(descriptor, 5, NetworkExperienceResponse.elementSerializers[5] as com.raltevo.android.vhbuildertools.xz.b<List<NetworkPluginContainer>>, o3)
                        input = input or (1 shl 5)
                    }
                    else -> {
                        throw UnknownFieldException(t)
                    }
                }
            }

            c1.a(descriptor)

            // sessionId, token and placementContext are required
            if ((input and 7) != 7) {
                // A payload with sessionId and placementContext but no token gives input 5. Since
                // 5 and 7 = 5, which is not 7, this branch runs.
                com.raltevo.android.vhbuildertools.b00.s1.k(input, 7, descriptor)
            }

            // page, placements and plugins stay null when their keys are absent.
            return NetworkExperienceResponse(
                sessionId = s!!,
                token = s2!!,
                placementContext = o!!,
                page = o1,
                placements = o2,
                plugins = o3,
            )
        }

        public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: NetworkExperienceResponse) {
            val d1 = encoder.c(descriptor)

            // The required fields are written without condition, in index order 0–2.
            d1.y(descriptor, 0, value.sessionId)
            d1.y(descriptor, 1, value.token)
            d1.x(descriptor, 2, NetworkPlacementContext.Serializer, value.placementContext)

            // Each optional field is left out when null unless the encoder condition holds.
            if (d1.m(descriptor) || value.page != null) {
                d1.o(descriptor, 3, NetworkPage.Serializer, value.page)
            }

            if (d1.m(descriptor) || value.placements != null) {
                d1.o(descriptor, 4, NetworkExperienceResponse.elementSerializers[4] as com.raltevo.android.vhbuildertools.xz.b<List<NetworkPlacement>>, value.placements)
            }

            if (d1.m(descriptor) || value.plugins != null) {
                d1.o(descriptor, 5, NetworkExperienceResponse.elementSerializers[5] as com.raltevo.android.vhbuildertools.xz.b<List<NetworkPluginContainer>>, value.plugins)
            }

            d1.a(descriptor)
        }

        public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
            return arrayOf()
        }
    }

    public companion object {
        /**
         * Indexed by element number. Slots 0–3 are null because those elements name their
         * serializers directly. Only slots 4 and 5 are read, through unchecked casts to their list
         * types.
         */
        private val elementSerializers: Array<com.raltevo.android.vhbuildertools.xz.b<*>?> = arrayOf(null, null, null, null, com.raltevo.android.vhbuildertools.b00.e(
            NetworkPlacement.NetworkPlacementSerializer
        ), com.raltevo.android.vhbuildertools.b00.e(
            NetworkPluginContainer.NetworkPluginContainerSerializer
        ))

        public fun serializer(): com.raltevo.android.vhbuildertools.xz.b<NetworkExperienceResponse> {
            return Serializer
        }
    }
}
