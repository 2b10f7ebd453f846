package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.UnknownFieldException

@com.raltevo.android.vhbuildertools.xz.j
public data class GroupedDistributionElements(
    public val own: List<SchemaElement<GroupedDistributionChild>>,
) {

    /**
     * A singleton with no type parameter, so typeParametersSerializers is empty.
     */
    public object Serializer : com.raltevo.android.vhbuildertools.b00.k0<GroupedDistributionElements> {
        public override val descriptor: com.raltevo.android.vhbuildertools.zz.e =
            com.raltevo.android.vhbuildertools.b00.t1("com.raltetia.network.model.GroupedDistributionElements", this, 1).also {
                // own is element 0 and has no default, so it is required when reading and always
                // written.
                it.j("own", false)
            }

        public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
            // This list-of-SchemaElement serializer must match the one used in deserialize and
            // serialize. Otherwise the descriptor's view of element 0 disagrees with what is
            // actually decoded.
            return arrayOf(
                com.raltevo.android.vhbuildertools.b00.e(SchemaElement.Companion.serializer(
                    GroupedDistributionChild.Serializer
                )),
            )
        }

        public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): GroupedDistributionElements {
            val c1 = decoder.c(descriptor)

            var loop = true
            var input = 0

            var o: List<SchemaElement<GroupedDistributionChild>>? = null

            while (loop) {
                when (val t = c1.t(descriptor)) {
                    -1 -> {
                        loop = false
                    }
                    0 -> {
                        o = c1.w(descriptor, 0, com.raltevo.android.vhbuildertools.b00.e(SchemaElement.Companion.serializer(
                            GroupedDistributionChild.Serializer
                        )), o)
                        // Mask 1 records own. An empty list still counts as present.
                        input = input or (1 shl 0)
                    }
                    else -> {
                        throw UnknownFieldException(t)
                    }
                }
            }

            c1.a(descriptor)

            // own is required
            if ((input and 1) != 1) {
                // Reached only when own never appeared in the input.
                com.raltevo.android.vhbuildertools.b00.s1.k(input, 1, descriptor)
            }

            return GroupedDistributionElements(
                own = o!!,
            )
        }

        public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: GroupedDistributionElements) {
            val d1 = encoder.c(descriptor)

            // own is written every time, even when the list is empty.
            d1.x(descriptor, 0, com.raltevo.android.vhbuildertools.b00.e(SchemaElement.Companion.serializer(
                GroupedDistributionChild.Serializer
            )), value.own)

            d1.a(descriptor)
        }

        public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
            return arrayOf()
        }
    }

    public companion object {
        public fun serializer(): com.raltevo.android.vhbuildertools.xz.b<GroupedDistributionElements> {
            return Serializer
        }
    }
}
