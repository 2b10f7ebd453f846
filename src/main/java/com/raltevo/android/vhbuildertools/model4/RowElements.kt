package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.UnknownFieldException

@com.raltevo.android.vhbuildertools.xz.j
data class RowElements(
    val own: List<StyleWrapper<ProgressStyle>>,
) {
    companion object {
        fun serializer(): com.raltevo.android.vhbuildertools.xz.b<RowElements> = Serializer
    }

    /**
     * Not generic, so a single object serves every RowElements.
     */
    object Serializer : com.raltevo.android.vhbuildertools.b00.k0<RowElements> {
        override val descriptor: com.raltevo.android.vhbuildertools.zz.e =
            com.raltevo.android.vhbuildertools.b00.t1("com.raltetia.network.model.RowElements", this, 1).apply {
                j("own", false)
            }

        override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> =
            arrayOf(com.raltevo.android.vhbuildertools.b00.e(StyleWrapper.serializer(ProgressStyle.Serializer)))

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): RowElements {
            val composite = decoder.c(descriptor)
            // There is only one field, so a lone slot and a count set to 1 replace the array and
            // OR-ed bits.
            var slot: Any? = null
            var count = 0; var p = 1
            while (p != 0) when (val field = composite.t(descriptor)) {
                -1 -> p = 0
                0 -> {
                    slot = composite.w(
                        descriptor, 0,
                        com.raltevo.android.vhbuildertools.b00.e(StyleWrapper.serializer(ProgressStyle.Serializer)),
                        slot,
                    ); count = 1
                }
                else -> throw UnknownFieldException(field)
            }
            composite.a(descriptor)
            // own is required
            if (1 != (count and 1)) {
                // If own never arrives, count stays 0, and 0 and 1 fails the check, so s1.k gets
                // count 0 and mask 1.
                com.raltevo.android.vhbuildertools.b00.s1.k(count, 1, descriptor)
            }
            // The check above means slot was assigned. The cast checks only that it is a List, not
            // its element type.
            @Suppress("UNCHECKED_CAST")
            return RowElements(own = slot as List<StyleWrapper<ProgressStyle>>)
        }

        override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: RowElements) {
            val output = encoder.c(descriptor)
            output.x(
                descriptor, 0,
                com.raltevo.android.vhbuildertools.b00.e(StyleWrapper.serializer(ProgressStyle.Serializer)),
                value.own,
            )
            output.a(descriptor)
        }

        /**
         * There are no type parameters, so the shared s1.b is returned.
         */
        override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> =
            com.raltevo.android.vhbuildertools.b00.s1.b
    }
}
