package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.UnknownFieldException

/**
 * Predicates is left open; its serializer is supplied from outside and passed into the styles
 * entry, so one Serializer instance handles a single Predicates type.
 */
@com.raltevo.android.vhbuildertools.xz.j
data class GroupedDistributionModel<Predicates : Any>(
    val viewableItems: List<UByte>,
    val transition: Transition,
    val styles: StylesMap<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, Predicates>>? = null,
) {
    companion object {
        /**
         * Builds a new Serializer on every call; nothing is cached per Predicates serializer.
         */
        fun <Predicates : Any> serializer(
            typeSerial0: com.raltevo.android.vhbuildertools.xz.b<Predicates>,
        ): com.raltevo.android.vhbuildertools.xz.b<GroupedDistributionModel<Predicates>> = Serializer(typeSerial0)
    }

    class Serializer<Predicates : Any>(
        private val typeSerial0: com.raltevo.android.vhbuildertools.xz.b<Predicates>,
    ) : com.raltevo.android.vhbuildertools.b00.k0<GroupedDistributionModel<Predicates>> {
        /**
         * Names are declared in field-index order 0, 1, 2, which deserialize and serialize rely
         * on. Only styles is flagged true, matching that it alone has a default.
         */
        override val descriptor : com.raltevo.android.vhbuildertools.zz.e =
            com.raltevo.android.vhbuildertools.b00.t1("com.raltetia.network.model.GroupedDistributionModel", this, 3).apply {
                j("viewableItems", false)
                j("transition", false)
                j("styles", true)
            }

        override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> = arrayOf(typeSerial0)

        /**
         * Entries follow the same index order as the descriptor.
         */
        override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> =
            arrayOf(
                com.raltevo.android.vhbuildertools.b00.e(com.raltevo.android.vhbuildertools.b00.o2.a),
                Transition.serializer(),
                com.raltevo.android.vhbuildertools.yz.a.c(
                    StylesMap.serializer(
                        GroupedDistributionElements.Serializer,
                        ConditionalStyleTransition.serializer(
                            GroupedDistributionTransitions.Serializer,
                            typeSerial0
                        )
                    )
                )
            )

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): GroupedDistributionModel<Predicates> {
            val composite = decoder.c(descriptor)
            // slots[i] holds field i. Bits of count record which indices were read: 0b001
            // viewableItems, 0b010 transition, 0b100 styles.
            val slots = arrayOfNulls<Any>(3)
            var count = 0; var p = 1
            // Index -1 ends the loop; any index past 2 throws UnknownFieldException.
            while (p != 0) when (val i = composite.t(descriptor)) {
                -1 -> p = 0
                0 -> {
                    slots[0] = composite.w(
                        descriptor, 0,
                        com.raltevo.android.vhbuildertools.b00.e(com.raltevo.android.vhbuildertools.b00.o2.a),
                        slots[0],
                    ); count = count or 0b001
                }
                1 -> {
                    slots[1] = composite.w(descriptor, 1, Transition.serializer(), slots[1]); count = count or 0b010
                }
                2 -> {
                    slots[2] = composite.f(
                        descriptor, 2,
                        StylesMap.serializer(
                            GroupedDistributionElements.Serializer,
                            ConditionalStyleTransition.serializer(
                                GroupedDistributionTransitions.Serializer,
                                typeSerial0
                            ),
                        ),
                        slots[2],
                    ); count = count or 0b100
                }
                else -> throw UnknownFieldException(i)
            }
            composite.a(descriptor)
            // viewableItems and transition are required
            if (3 != (count and 3)) {
                // Only the two low bits are checked, since styles may be absent. For example,
                // count 0b101 masks to 0b001, so s1.k is reached with that count and mask 3.
                com.raltevo.android.vhbuildertools.b00.s1.k(count, 3, descriptor)
            }
            // If styles never appeared, slots[2] stays null, giving the same result as the
            // default.
            @Suppress("UNCHECKED_CAST")
            return GroupedDistributionModel(
                viewableItems = slots[0] as List<UByte>,
                transition = slots[1] as Transition,
                styles = slots[2] as StylesMap<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, Predicates>>?,
            )
        }

        override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: GroupedDistributionModel<Predicates>) {
            val output = encoder.c(descriptor)
            output.x(
                descriptor, 0,
                com.raltevo.android.vhbuildertools.b00.e(com.raltevo.android.vhbuildertools.b00.o2.a),
                value.viewableItems,
            )
            output.x(descriptor, 1, Transition.serializer(), value.transition)
            // A null styles is written only when m(descriptor) is true. Otherwise it is left out
            // and reads back as null.
            if (output.m(descriptor) || value.styles != null) {
                output.o(
                    descriptor, 2,
                    StylesMap.serializer(
                        GroupedDistributionElements.Serializer,
                        ConditionalStyleTransition.serializer(
                            GroupedDistributionTransitions.Serializer,
                            typeSerial0
                        ),
                    ),
                    value.styles,
                )
            }
            output.a(descriptor)
        }
    }
}
