/*
 * Holds an icon key plus optional styling whose transitions are parameterised by a caller-supplied
 * Predicates type, and hand-writes the kotlinx.serialization serializer for it. The Serializer
 * receives the serializer for Predicates when it is built and passes it into every styles
 * serializer it creates. Because of this, the generic model can be encoded only through the
 * companion's serializer(typeSerial0). The descriptor declares two elements: styles (optional) at
 * index 0 and iconKey (required) at index 1. childSerializers, deserialize and serialize all rely
 * on those indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4
import com.raltevo.android.vhbuildertools.model4.DataIconTransitions as DataIconTransitionStyles
import com.raltevo.android.vhbuildertools.model4.ConditionalStyleTransition as StyleTransition
import com.raltevo.android.vhbuildertools.model4.LayoutStyle as ElementStyles


import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

public data class DataIconModel<Predicates>(
    public val styles: ElementStyles<DataIconStyles, StyleTransition<DataIconTransitionStyles, Predicates>>? = null,
    public val iconKey: String,
) {

    /**
     * typeSerial is the only source of the Predicates serializer, and each call to the companion
     * factory wraps it in a new Serializer instance.
     */
    public class Serializer<Predicates>(
        private val typeSerial: KSerializer<Predicates>,
    ) : GeneratedSerializer<DataIconModel<Predicates>> {
        public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.DataIconModel", this, 2).also {
                it.addElement("styles", true)
                it.addElement("iconKey", false)
            }

        /**
         * Entries are in descriptor index order, and the styles entry is made nullable to match
         * the nullable decode and encode calls used for element 0.
         */
        public override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                (ElementStyles.Companion.serializer(
                    DataIconStyles.serializer(), StyleTransition.Companion.serializer(DataIconTransitionStyles.serializer(), typeSerial)
                )).nullable,
                String.serializer(),
            )
        }

        public override fun deserialize(decoder: Decoder): DataIconModel<Predicates> {
            val c1 = decoder.beginStructure(descriptor)

            var loop = true
            // input is a bitmask of the elements seen, with bit n set for element n; only bit 1 is
            // checked after the loop.
            var input = 0

            var o1: ElementStyles<DataIconStyles, StyleTransition<DataIconTransitionStyles, Predicates>>? = null
            var s: String? = null

            while (loop) {
                // decodeElementIndex yields -1 once the structure has no more elements, and any
                // index other than 0 or 1 raises UnknownFieldException.
                when (val t = c1.decodeElementIndex(descriptor)) {
                    -1 -> {
                        loop = false
                    }
                    0 -> {
                        o1 = c1.decodeNullableSerializableElement(descriptor, 0, ElementStyles.Companion.serializer(
                            DataIconStyles.serializer(), StyleTransition.Companion.serializer(DataIconTransitionStyles.serializer(), typeSerial)
                        ), o1)
                        input = input or (1 shl 0)
                    }
                    1 -> {
                        s = c1.decodeStringElement(descriptor, 1)
                        input = input or (1 shl 1)
                    }
                    else -> {
                        throw UnknownFieldException(t)
                    }
                }
            }


            c1.endStructure(descriptor)

            // iconKey is required
            if ((input and 2) != 2) {
                // Example: a payload carrying only styles leaves input at 1, and 1 and 2 is 0, so
                // this throws before the iconKey null assertion below can be reached.
                throwMissingFieldException(input, 2, descriptor)
            }

            // styles stays null when the element was absent, which matches the constructor
            // default.
            return DataIconModel(
                styles = o1 as ElementStyles<DataIconStyles, StyleTransition<DataIconTransitionStyles, Predicates>>?,
                iconKey = s!!,
            )
        }

        public override fun serialize(encoder: Encoder, value: DataIconModel<Predicates>) {
            val d1 = encoder.beginStructure(descriptor)

            // A null styles is skipped unless the format asks for defaults to be encoded, while a
            // non-null value is always written.
            if (d1.shouldEncodeElementDefault(descriptor, 0) || value.styles != null) {
                d1.encodeNullableSerializableElement(descriptor, 0, ElementStyles.Companion.serializer(
                    DataIconStyles.serializer(), StyleTransition.Companion.serializer(DataIconTransitionStyles.serializer(), typeSerial)
                ), value.styles)
            }

            d1.encodeStringElement(descriptor, 1, value.iconKey)

            d1.endStructure(descriptor)
        }

        /**
         * Exposes typeSerial as the serializer for the single type parameter, in the same order as
         * the class declares it.
         */
        public override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                typeSerial,
            )
        }
    }

    public companion object {
        public fun <T0> serializer(typeSerial0: KSerializer<T0>): KSerializer<DataIconModel<T0>> {
            return Serializer(typeSerial0)
        }
    }
}
