/*
 * Carries a list of unsigned bytes, a Transition and an optional LayoutStyle keyed by
 * GroupedDistributionElements, and converts it with kotlinx.serialization through a hand-written
 * generic serializer. The companion builds a Serializer from a serializer for Predicates, which is
 * passed into ConditionalStyleTransition's serializer in childSerializers, deserialize and
 * serialize alike. Decoding collects elements in whatever order the decoder reports them and
 * records which ones arrived in a bit mask. It then requires the first two. Encoding always writes
 * the first two and writes styles only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4
import com.raltevo.android.vhbuildertools.model4.LayoutStyle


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

/**
 * Predicates is bounded by Any, so it is non-nullable. Because the class is generic, a serializer
 * for it has to be supplied through the companion function.
 */
data class GroupedDistributionModel<Predicates : Any>(
    val viewableItems: List<UByte>,
    val transition: Transition,
    val styles: LayoutStyle<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, Predicates>>? = null,
) {
    companion object {
        /**
         * Each call creates a new Serializer that keeps typeSerial0 and uses it for every
         * Predicates value nested inside styles.
         */
        fun <Predicates : Any> serializer(
            typeSerial0: KSerializer<Predicates>,
        ): KSerializer<GroupedDistributionModel<Predicates>> = Serializer(typeSerial0)
    }

    class Serializer<Predicates : Any>(
        private val predicatesSerializer: KSerializer<Predicates>,
    ) : GeneratedSerializer<GroupedDistributionModel<Predicates>> {
        /**
         * The order of the addElement calls fixes indices 0, 1 and 2, which the decode branches,
         * the encode calls and childSerializers all rely on. The true flag marks styles as
         * optional, matching its null default.
         */
        override val descriptor : SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.GroupedDistributionModel", this, 3).apply {
                addElement("viewableItems", false)
                addElement("transition", false)
                addElement("styles", true)
            }

        /**
         * Exposes the Predicates serializer as the single type-parameter serializer of this
         * generic descriptor.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(predicatesSerializer)

        /**
         * The array order must follow the descriptor's element order. The styles serializer is
         * wrapped in nullable because the field may hold null.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(
                ArrayListSerializer(UByte.serializer()),
                Transition.serializer(),
                (
                    LayoutStyle.serializer(
                        GroupedDistributionElements.Serializer,
                        ConditionalStyleTransition.serializer(
                            GroupedDistributionTransitions.serializer(),
                            predicatesSerializer
                        )
                    )
                ).nullable
            )

        override fun deserialize(decoder: Decoder): GroupedDistributionModel<Predicates> {
            val composite = decoder.beginStructure(descriptor)
            // slots[i] holds field i. Bits of seenMask record which indices were read: 0b001
            // viewableItems, 0b010 transition, 0b100 styles.
            val slots = arrayOfNulls<Any>(3)
            var seenMask = 0; var running = 1
            // A result of -1 ends the loop. Any index outside 0..2 raises UnknownFieldException.
            // Fields may come in any order, and a repeated index overwrites its slot.
            while (running != 0) when (val i = composite.decodeElementIndex(descriptor)) {
                -1 -> running = 0
                0 -> {
                    // The current slot value is passed as the previous value, so a repeated key is
                    // decoded with the earlier result available to the serializer.
                    slots[0] = composite.decodeSerializableElement(
                        descriptor, 0,
                        ArrayListSerializer(UByte.serializer()),
                        slots[0],
                    ); seenMask = seenMask or 0b001
                }
                1 -> {
                    slots[1] = composite.decodeSerializableElement(descriptor, 1, Transition.serializer(), slots[1]); seenMask = seenMask or 0b010
                }
                2 -> {
                    slots[2] = composite.decodeNullableSerializableElement(
                        descriptor, 2,
                        LayoutStyle.serializer(
                            GroupedDistributionElements.Serializer,
                            ConditionalStyleTransition.serializer(
                                GroupedDistributionTransitions.serializer(),
                                predicatesSerializer
                            ),
                        ),
                        slots[2],
                    ); seenMask = seenMask or 0b100
                }
                else -> throw UnknownFieldException(i)
            }
            // endStructure must close the composite after the loop and before the presence check
            // and construction.
            composite.endStructure(descriptor)
            // viewableItems and transition are required
            if (3 != (seenMask and 3)) {
                // Only the two low bits are checked, since styles may be absent. For example,
                // seenMask 0b101 masks to 0b001, so s1.k is reached with that seenMask and mask 3.
                throwMissingFieldException(seenMask, 3, descriptor)
            }
            // The casts are unchecked. When styles never arrived, slots[2] is still null, which
            // matches the constructor default.
            @Suppress("UNCHECKED_CAST")
            return GroupedDistributionModel(
                viewableItems = slots[0] as List<UByte>,
                transition = slots[1] as Transition,
                styles = slots[2] as LayoutStyle<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, Predicates>>?,
            )
        }

        override fun serialize(encoder: Encoder, value: GroupedDistributionModel<Predicates>) {
            val output = encoder.beginStructure(descriptor)
            output.encodeSerializableElement(
                descriptor, 0,
                ArrayListSerializer(UByte.serializer()),
                value.viewableItems,
            )
            output.encodeSerializableElement(descriptor, 1, Transition.serializer(), value.transition)
            // For example, with styles null and default encoding off, the element is skipped
            // entirely, and decoding then leaves slots[2] null again. With defaults on, an
            // explicit null is written.
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.styles != null) {
                output.encodeNullableSerializableElement(
                    descriptor, 2,
                    LayoutStyle.serializer(
                        GroupedDistributionElements.Serializer,
                        ConditionalStyleTransition.serializer(
                            GroupedDistributionTransitions.serializer(),
                            predicatesSerializer
                        ),
                    ),
                    value.styles,
                )
            }
            output.endStructure(descriptor)
        }
    }
}
