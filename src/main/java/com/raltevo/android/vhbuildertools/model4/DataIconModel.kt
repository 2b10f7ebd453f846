package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.UnknownFieldException

@com.raltevo.android.vhbuildertools.xz.j
public data class DataIconModel<Predicates>(
    public val styles: ElementStyles<DataIconStyles, StyleTransition<DataIconTransitionStyles, Predicates>>? = null,
    public val iconKey: String,
) {

    /**
     * One serializer per Predicates type. typeSerial is its only state, and it is passed into the
     * nested StyleTransition serializer.
     */
    public class Serializer<Predicates>(
        private val typeSerial: com.raltevo.android.vhbuildertools.xz.b<Predicates>,
    ) : com.raltevo.android.vhbuildertools.b00.k0<DataIconModel<Predicates>> {
        public override val descriptor: com.raltevo.android.vhbuildertools.zz.e =
            com.raltevo.android.vhbuildertools.b00.t1("com.raltetia.network.model.DataIconModel", this, 2).also {
                // Element indices follow declaration order: styles is 0 and optional, iconKey is 1
                // and required. The when branches, childSerializers and serialize must all use
                // these same indices.
                it.j("styles", true)
                it.j("iconKey", false)
            }

        public override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
            return arrayOf(
                com.raltevo.android.vhbuildertools.yz.a.c(ElementStyles.Companion.serializer(
                    DataIconStyles.Serializer, StyleTransition.Companion.serializer(DataIconTransitionStyles.Serializer, typeSerial)
                )),
                com.raltevo.android.vhbuildertools.b00.h2.a,
            )
        }

        public override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): DataIconModel<Predicates> {
            val c1 = decoder.c(descriptor)

            var loop = true
            // Bit i is set once element i has been read. Both fields present gives 0b11 = 3;
            // iconKey alone gives 2.
            var input = 0

            var o1: ElementStyles<DataIconStyles, StyleTransition<DataIconTransitionStyles, Predicates>>? = null
            var s: String? = null

            while (loop) {
                when (val t = c1.t(descriptor)) {
                    -1 -> {
                        loop = false
                    }
                    0 -> {
                        // The styles value already read is handed back in, so a repeated styles
                        // key is decoded with the earlier value at hand.
                        o1 = c1.f(descriptor, 0, ElementStyles.Companion.serializer(
                            DataIconStyles.Serializer, StyleTransition.Companion.serializer(DataIconTransitionStyles.Serializer, typeSerial)
                        ), o1)
                        input = input or (1 shl 0)
                    }
                    1 -> {
                        s = c1.o(descriptor, 1)
                        input = input or (1 shl 1)
                    }
                    else -> {
                        throw UnknownFieldException(t)
                    }
                }
            }


            c1.a(descriptor)

            // iconKey is required
            if ((input and 2) != 2) {
                // Reached only when bit 1 is clear, meaning iconKey never appeared. Mask 2 marks
                // it as the required element.
                com.raltevo.android.vhbuildertools.b00.s1.k(input, 2, descriptor)
            }

            // s is non-null only after branch 1 ran, which is exactly what bit 1 records.
            return DataIconModel(
                styles = o1 as ElementStyles<DataIconStyles, StyleTransition<DataIconTransitionStyles, Predicates>>?,
                iconKey = s!!,
            )
        }

        public override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: DataIconModel<Predicates>) {
            val d1 = encoder.c(descriptor)

            // A null styles is left out unless the encoder condition holds. Decoding without
            // styles leaves the default null.
            if (d1.m(descriptor) || value.styles != null) {
                d1.o(descriptor, 0, ElementStyles.Companion.serializer(
                    DataIconStyles.Serializer, StyleTransition.Companion.serializer(DataIconTransitionStyles.Serializer, typeSerial)
                ), value.styles)
            }

            d1.y(descriptor, 1, value.iconKey)

            d1.a(descriptor)
        }

        public override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
            return arrayOf(
                typeSerial,
            )
        }
    }

    public companion object {
        /**
         * Each call returns a new Serializer; nothing is cached.
         */
        public fun <T0> serializer(typeSerial0: com.raltevo.android.vhbuildertools.xz.b<T0>): com.raltevo.android.vhbuildertools.xz.b<DataIconModel<T0>> {
            return Serializer(typeSerial0)
        }
    }
}
