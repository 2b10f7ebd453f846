/*
 * Holds a list of unsigned bytes for viewable items, a list of peek-through spacing values and
 * optional styles whose conditional transitions are generic over a predicate type, and converts
 * the model to and from kotlinx.serialization formats. Because the class is generic, the
 * companion's serializer function builds a CarouselDistributionModelSerializer around the
 * predicate serializer it is given. That serializer handles three indexed elements in a fixed
 * order. The two lists are required, and styles is optional with a default of null. Equality,
 * hashing and string output cover all three properties.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.UByteSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
class CarouselDistributionModel<out Predicates>(
    val viewableItems: List<UByte>,
    val peekThroughSize: List<SpacingValue>,
    val styles: LayoutStyle<LineSource, ConditionalStyleTransition<StyleHolder, Predicates>>? = null
) {
    /**
     * Compares all three properties structurally. The type argument is not checked, so models with
     * different predicate types but equal data are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselDistributionModel<*>) return false
        if (viewableItems != other.viewableItems) return false
        if (peekThroughSize != other.peekThroughSize) return false
        if (styles != other.styles) return false
        return true
    }

    /**
     * Combines the three hashes with the multiply-by-31 scheme. A null styles contributes 0, which
     * keeps the result consistent with equals.
     */
    override fun hashCode(): Int {
        var result = viewableItems.hashCode()
        result = 31 * result + peekThroughSize.hashCode()
        result = 31 * result + (styles?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CarouselDistributionModel(viewableItems=$viewableItems, " +
            "peekThroughSize=$peekThroughSize, " +
            "styles=$styles)"
    }

    companion object {
        /**
         * Each call returns a new serializer bound to the given predicate serializer.
         */
        fun <T0 : Any> serializer(typeSerial0: KSerializer<T0>): KSerializer<CarouselDistributionModel<T0>> =
            CarouselDistributionModelSerializer(typeSerial0)

        // Shared descriptor used when reporting missing required fields
        @JvmField
        val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.CarouselDistributionModel", null, 3).apply {
            // The element order must match indexes 0, 1 and 2 used by the serializer, because
            // throwMissingFieldException maps missing bits of the mask back to these names.
            addElement("viewableItems", false)
            addElement("peekThroughSize", false)
            addElement("styles", true)
        }
    }

    /**
     * The private no-argument constructor leaves typeSerializer unset, and the public constructor
     * is the only one that sets it. childSerializers, deserialize, serialize and
     * typeParametersSerializers all read it, so it must be initialized first.
     */
    class CarouselDistributionModelSerializer<Predicates> private constructor() : GeneratedSerializer<CarouselDistributionModel<Predicates>> {
        constructor(typeSerial0: KSerializer<Predicates>) : this() {
            this.typeSerializer = typeSerial0
        }

        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.CarouselDistributionModel", this, 3).apply {
            addElement("viewableItems", false)
            addElement("peekThroughSize", false)
            addElement("styles", true)
        }

        lateinit var typeSerializer: KSerializer<Predicates>

        /**
         * Returns the element serializers in index order. styles is wrapped as nullable because it
         * may be absent or null.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                ArrayListSerializer(UByteSerializer),
                ArrayListSerializer(SpacingValue.serializer()),
                LayoutStyle.serializer(LineSource.serializer(), ConditionalStyleTransition.serializer(StyleHolder.serializer(), typeSerializer)).nullable
            )
        }

        override fun deserialize(decoder: Decoder): CarouselDistributionModel<Predicates> {
            val desc = descriptor
            val dec = decoder.beginStructure(desc)

            // Each decoded element sets one bit in seen: 1 for viewableItems, 2 for
            // peekThroughSize and 4 for styles, so missing required fields can be detected after
            // the loop.
            var viewableItems: List<UByte>?
            var peekThroughSize: List<SpacingValue>?
            var styles: LayoutStyle<LineSource, ConditionalStyleTransition<StyleHolder, Predicates>>?
            var seen = 0

            viewableItems = null
            peekThroughSize = null
            styles = null

            loop@ while (true) {
                // decodeElementIndex returns -1 when the structure ends. Any index outside 0 to 2
                // throws UnknownFieldException.
                when (val index = dec.decodeElementIndex(desc)) {
                    -1 -> break@loop
                    0 -> {
                        // The value read so far is passed as the previous-value argument, so a
                        // repeated element reaches the decoder together with the earlier result.
                        viewableItems =
                            dec.decodeSerializableElement(
                                desc,
                                index,
                                ArrayListSerializer(UByteSerializer),
                                viewableItems
                            )
                        seen = seen or 1
                    }

                    1 -> {
                        peekThroughSize = dec.decodeSerializableElement(
                            desc,
                            index,
                            ArrayListSerializer(SpacingValue.serializer()),
                            peekThroughSize
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        styles = dec.decodeNullableSerializableElement(
                            desc,
                            index,
                            LayoutStyle.serializer(
                                LineSource.serializer(),
                                ConditionalStyleTransition.serializer(StyleHolder.serializer(), typeSerializer)
                            ),
                            styles
                        )
                        seen = seen or 4
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            dec.endStructure(desc)

            // viewableItems and peekThroughSize are required
            if ((seen and 3) != 3) {
                // For example, if only viewableItems was read, seen is 1, and 1 and 3 gives 1
                // rather than 3, so this throws and names peekThroughSize. Bit 4 is ignored
                // because styles may be absent.
                throwMissingFieldException(seen, 3, CarouselDistributionModel.descriptor)
            }

            // The non-null assertions hold because the mask check guarantees that both lists were
            // decoded.
            return CarouselDistributionModel(
                viewableItems!!,
                peekThroughSize!!,
                styles
            )
        }

        override fun serialize(encoder: Encoder, value: CarouselDistributionModel<Predicates>) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)

            output.encodeSerializableElement(
                desc,
                0,
                ArrayListSerializer(UByteSerializer),
                value.viewableItems
            )
            output.encodeSerializableElement(
                desc,
                1,
                ArrayListSerializer(SpacingValue.serializer()),
                value.peekThroughSize
            )
            // styles is skipped when null unless the format asks for defaults to be written. On
            // decoding, an absent styles stays null, which matches the constructor default.
            if (output.shouldEncodeElementDefault(desc, 2) || value.styles != null) {
                output.encodeNullableSerializableElement(
                    desc,
                    2,
                    LayoutStyle.serializer(LineSource.serializer(), ConditionalStyleTransition.serializer(StyleHolder.serializer(), typeSerializer)),
                    value.styles
                )
            }
            output.endStructure(desc)
        }

        /**
         * Reports the predicate serializer as the only type-argument serializer.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> =
            arrayOf(typeSerializer)
    }
}
