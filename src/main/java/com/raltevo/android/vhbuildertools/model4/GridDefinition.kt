package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.UnknownFieldException

@com.raltevo.android.vhbuildertools.xz.j
data class GridDefinition(
    val ownElements: List<StyledElement<StyleSet>>
) {
    /**
     * Prints "BasicTextElements", the descriptor's name, not GridDefinition.
     */
    override fun toString(): String = "BasicTextElements(own=$ownElements)"

    object BasicTextElementsSerializer : com.raltevo.android.vhbuildertools.b00.k0<GridDefinition> {
        override val descriptor: com.raltevo.android.vhbuildertools.zz.e =
            com.raltevo.android.vhbuildertools.b00.t1("com.raltetia.network.model.BasicTextElements", this, 1).apply {
                j("own", false)
            }

        override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
            return arrayOf(
                com.raltevo.android.vhbuildertools.b00.e(StyledElement.Companion.serializer(StyleSet.Serializer)),
            )
        }

        override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: GridDefinition) {
            val output = encoder.c(descriptor)
            output.x(descriptor, 0, com.raltevo.android.vhbuildertools.b00.e(StyledElement.Companion.serializer(StyleSet.Serializer)), value.ownElements)
            output.a(descriptor)
        }

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): GridDefinition {
            var own: List<StyledElement<StyleSet>>? = null
            var flag = true
            val input = decoder.c(descriptor)
            // i becomes 1 once own is read and stays 0 when the input lacks own, which the check
            // below catches.
            var i = 0
            while (flag) {
                when (val index = input.t(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        // A repeated own field is read again with the earlier value passed in; i
                        // stays 1.
                        own = input.w(
                            descriptor,
                            0,
                            com.raltevo.android.vhbuildertools.b00.e(StyledElement.Companion.serializer(StyleSet.Serializer)),
                            own
                        )
                        i = i or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.a(descriptor)
            // the "own" element is required
            if (1 != (i and 1)) {
                com.raltevo.android.vhbuildertools.b00.s1.k(i, 1, descriptor)
            }
            // The !! depends on the check above; it would throw NullPointerException if own were
            // still null.
            return GridDefinition(own!!)
        }

        override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> =
            com.raltevo.android.vhbuildertools.b00.s1.b
    }

    companion object {
        fun serializer(): com.raltevo.android.vhbuildertools.xz.b<GridDefinition> = BasicTextElementsSerializer
    }
}
