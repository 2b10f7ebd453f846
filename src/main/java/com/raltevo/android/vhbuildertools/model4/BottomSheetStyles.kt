/*
 * Defines the styling block for a bottom sheet as six independent, optional style groups, each
 * null by default, together with a hand-written kotlinx.serialization serializer for it.
 * Serializer.serialize writes each group through that group's own serializer. deserialize reads
 * the groups in whatever order the format yields them, then builds the data class once at the end.
 * The element indices 0 to 5 tie together the descriptor, the encode and decode branches and
 * childSerializers, so all four must change together when a group is added or reordered. The
 * companion serializer() hands out the single Serializer object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4
import kotlinx.serialization.descriptors.SerialDescriptor


import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

data class BottomSheetStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStyle? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null
) {
    object Serializer : GeneratedSerializer<BottomSheetStyles> {
        /**
         * All six elements are marked optional, so any of them may be absent from the input and
         * then stays null. The descriptor reports the serial name given here, not the Kotlin class
         * name.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.BottomSheetStyles", Serializer, 6).apply {
            addElement("container", true)
            addElement("background", true)
            addElement("border", true)
            addElement("dimension", true)
            addElement("flexChild", true)
            addElement("spacing", true)
        }

        override fun serialize(encoder: Encoder, value: BottomSheetStyles) {
            val output = encoder.beginStructure(descriptor)
            // A group is written when the format asks for defaults or when the value is non-null;
            // otherwise the null default is skipped. For example, with kotlinx Json's default
            // settings, BottomSheetStyles(spacing = s) yields only a "spacing" key.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.container != null) {
                output.encodeNullableSerializableElement(descriptor, 0, ContainerStylingProperties.serializer(), value.container)
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.background != null) {
                output.encodeNullableSerializableElement(descriptor, 1, BackgroundStyle.serializer(), value.background)
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.border != null) {
                output.encodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), value.border)
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.dimension != null) {
                output.encodeNullableSerializableElement(descriptor, 3, DimensionStyle.serializer(), value.dimension)
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.flexChild != null) {
                output.encodeNullableSerializableElement(descriptor, 4, FlexChildStyle.Serializer, value.flexChild)
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.spacing != null) {
                output.encodeNullableSerializableElement(descriptor, 5, SpacingStylingProperties.Serializer, value.spacing)
            }
            output.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): BottomSheetStyles {
            // Each group starts as null, so an element missing from the input keeps the
            // constructor default.
            var container: ContainerStylingProperties? = null
            var background: BackgroundStyle? = null
            var border: BorderStylingProperties? = null
            var dimension: DimensionStyle? = null
            var flexChild: FlexChildStyle? = null
            var spacing: SpacingStylingProperties? = null
            val input = decoder.beginStructure(descriptor)
            var shouldContinue = true
            while (shouldContinue) {
                // decodeElementIndex returns -1 when the structure has no more elements. Other
                // indices follow the addElement order, and any index outside 0 to 5 throws
                // UnknownFieldException. A key seen twice overwrites the local with the later
                // decoded value.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> shouldContinue = false
                    0 -> container = input.decodeNullableSerializableElement(descriptor, 0, ContainerStylingProperties.serializer(), container)
                    1 -> background = input.decodeNullableSerializableElement(descriptor, 1, BackgroundStyle.serializer(), background)
                    2 -> border = input.decodeNullableSerializableElement(descriptor, 2, BorderStylingProperties.serializer(), border)
                    3 -> dimension = input.decodeNullableSerializableElement(descriptor, 3, DimensionStyle.serializer(), dimension)
                    4 -> flexChild = input.decodeNullableSerializableElement(descriptor, 4, FlexChildStyle.Serializer, flexChild)
                    5 -> spacing = input.decodeNullableSerializableElement(descriptor, 5, SpacingStylingProperties.Serializer, spacing)
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            // The instance is built only after endStructure, so a failure part-way through
            // decoding produces no partial object.
            return BottomSheetStyles(container, background, border, dimension, flexChild, spacing)
        }

        /**
         * Lists one nullable serializer per element in descriptor index order; a mismatch with the
         * descriptor would pair elements with the wrong type.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ContainerStylingProperties.serializer().nullable,
            BackgroundStyle.serializer().nullable,
            BorderStylingProperties.serializer().nullable,
            DimensionStyle.serializer().nullable,
            FlexChildStyle.Serializer.nullable,
            SpacingStylingProperties.Serializer.nullable
        )

        /**
         * Empty because BottomSheetStyles has no type parameters.
         */
        override fun typeParametersSerializers() = EMPTY_SERIALIZER_ARRAY
    }

    companion object {
        fun serializer(): KSerializer<BottomSheetStyles> = Serializer
    }
}
