/*
 * Defines StaticLinkStyles, a holder for six optional style sections that are null unless set, and
 * the kotlinx.serialization serializer that reads and writes it. The descriptor's element indices
 * 0 to 5 map to container, background, border, dimension, flexChild and spacing. That mapping is
 * repeated in childSerializers, in the decode branches and in the encode calls, so any change must
 * touch all four in step. Decoding loops until the format reports no more elements and then
 * constructs the object. Encoding writes each set section and leaves out unset ones unless
 * defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

data class StaticLinkStyles(
    @JvmField
    val container: ContainerStylingProperties? = null,
    @JvmField
    val background: BackgroundStyle? = null,
    @JvmField
    val border: BorderStylingProperties? = null,
    @JvmField
    val dimension: DimensionStyle? = null,
    @JvmField
    val flexChild: FlexChildStyle? = null,
    @JvmField
    val spacing: SpacingStylingProperties? = null
) {
    companion object {
        /**
         * Always returns the same Serializer object, so its descriptor is built only once.
         */
        fun serializer(): KSerializer<StaticLinkStyles> {
            return Serializer
        }
    }

    object Serializer : GeneratedSerializer<StaticLinkStyles> {
        /**
         * addElement order assigns the indices, from container at 0 to spacing at 5. The true flag
         * marks each element optional, so a missing key is not an error.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.raltetia.network.model.StaticLinkStyles",
            this,
            6,
        ).apply {
            addElement(
                "container",
                true
            )
            addElement(
                "background",
                true
            )
            addElement(
                "border",
                true
            )
            addElement(
                "dimension",
                true
            )
            addElement(
                "flexChild",
                true
            )
            addElement(
                "spacing",
                true
            )
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Entry positions must match the descriptor indices. nullable lets each slot hold
            // null, in line with the nullable properties.
            return arrayOf(
                ContainerStylingProperties.serializer().nullable,
                BackgroundStyle.serializer().nullable,
                BorderStylingProperties.serializer().nullable,
                DimensionStyle.DimensionStylingPropertiesSerializer.nullable,
                FlexChildStyle.Serializer.nullable,
                SpacingStylingProperties.Serializer.nullable
            )
        }

        override fun deserialize(decoder: Decoder): StaticLinkStyles {
            val desc = descriptor
            val composite = decoder.beginStructure(desc) // begin structure

            // These null starting values become the result for every element absent from the
            // input.
            var container: ContainerStylingProperties? = null
            var background: BackgroundStyle? = null
            var border: BorderStylingProperties? = null
            var dimension: DimensionStyle? = null
            var flexChild: FlexChildStyle? = null
            var spacing: SpacingStylingProperties? = null

            var decoding = true
            while (decoding) {
                // The format may report indices in any order. -1 stops the loop, and an index
                // outside 0 to 5 raises UnknownFieldException.
                when (val index = composite.decodeElementIndex(desc)) {
                    -1 -> decoding = false // no more elements
                    0 ->
                    {
                        // The value decoded so far is handed in as the previous value. A repeated
                        // index ends with whichever value was decoded last.
                        container = composite.decodeNullableSerializableElement(
                            desc, 0, ContainerStylingProperties.serializer(), container
                        )
                    }
                    1 ->
                        background = composite.decodeNullableSerializableElement(
                            desc, 1, BackgroundStyle.serializer(), background
                        )
                    2 -> border = composite.decodeNullableSerializableElement(
                        desc,
                        2,
                        BorderStylingProperties.serializer(),
                        border
                    )
                    // Index 3 uses DimensionStyle.DimensionStylingPropertiesSerializer here, and
                    // serialize and childSerializers use it too, so all three agree on one
                    // serializer.
                    3 -> dimension = composite.decodeNullableSerializableElement(
                        desc,
                        3,
                        DimensionStyle.DimensionStylingPropertiesSerializer,
                        dimension
                    )
                    4 -> flexChild = composite.decodeNullableSerializableElement(
                        desc,
                        4,
                        FlexChildStyle.Serializer,
                        flexChild
                    )
                    5 -> spacing = composite.decodeNullableSerializableElement(
                        desc,
                        5,
                        SpacingStylingProperties.Serializer,
                        spacing
                    )
                    else -> throw UnknownFieldException(index)
                }
            }

            // Called only after the loop ends, so the decoder can close this object before
            // anything further is read.
            composite.endStructure(desc) // end structure
            // Named arguments keep each decoded local bound to the matching property regardless of
            // parameter order.
            return StaticLinkStyles(
                container = container,
                background = background,
                border = border,
                dimension = dimension,
                flexChild = flexChild,
                spacing = spacing
            )
        }

        override fun serialize(encoder: Encoder, value: StaticLinkStyles) {
            val desc = descriptor
            val output = encoder.beginStructure(desc) // begin structure

            // Null properties are emitted only when output.shouldEncodeElementDefault(desc, 0) is true, and non-null ones
            // always are. Since skipped elements decode to null, the decoded copy equals the
            // encoded value.
            if (output.shouldEncodeElementDefault(desc, 0) || value.container != null) {
                // Example: StaticLinkStyles(spacing = s), with defaults not encoded, produces a
                // single element at index 5. Decoding that yields spacing = s and nulls elsewhere.
                output.encodeNullableSerializableElement(desc, 0, ContainerStylingProperties.serializer(), value.container)
            }
            if (output.shouldEncodeElementDefault(desc, 1) || value.background != null) {
                output.encodeNullableSerializableElement(desc, 1, BackgroundStyle.serializer(), value.background)
            }
            if (output.shouldEncodeElementDefault(desc, 2) || value.border != null) {
                output.encodeNullableSerializableElement(desc, 2, BorderStylingProperties.serializer(), value.border)
            }
            if (output.shouldEncodeElementDefault(desc, 3) || value.dimension != null) {
                // The plain serializer suffices here because encodeNullableSerializableElement
                // writes null values on its own.
                output.encodeNullableSerializableElement(desc, 3, DimensionStyle.DimensionStylingPropertiesSerializer, value.dimension)
            }
            if (output.shouldEncodeElementDefault(desc, 4) || value.flexChild != null) {
                output.encodeNullableSerializableElement(desc, 4, FlexChildStyle.Serializer, value.flexChild)
            }
            if (output.shouldEncodeElementDefault(desc, 5) || value.spacing != null) {
                output.encodeNullableSerializableElement(desc, 5, SpacingStylingProperties.Serializer, value.spacing)
            }

            output.endStructure(desc) // end structure
        }

        /**
         * Returns an empty array because StaticLinkStyles has no type parameters.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    }
}
