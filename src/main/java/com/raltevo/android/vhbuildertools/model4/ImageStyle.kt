/*
 * Holds five optional style groups for an image, background, border, dimension, flex child and
 * spacing, each null by default, together with a hand-written serializer. The UseSerializers
 * annotation makes the listed serializer classes the defaults for their target types across this
 * file. Deserialization accepts the elements in whatever order the decoder reports them, leaves
 * any absent one null and does no missing-field check. Serialization writes a null group only when
 * the format asks for defaults; otherwise it omits it. Equality and hashing cover all five fields.
 */
@file:UseSerializers(DimensionStyle.DimensionStylingPropertiesSerializer::class, FlexChildStyle.Serializer::class, SpacingStylingProperties.Serializer::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class ImageStyle(
    val background: BackgroundStyle? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null,
) {

    object Serializer : GeneratedSerializer<ImageStyle> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.DataImageStyles", this, 5).apply {
                // Passing true marks each element optional, so input that lacks any of them still
                // decodes.
                addElement("background", true)
                addElement("border", true)
                addElement("dimension", true)
                addElement("flexChild", true)
                addElement("spacing", true)
            }

        /**
         * Entries must follow the element indices 0 to 4 declared above, and each is wrapped with
         * nullable because every property may hold null.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(
                BackgroundStyle.serializer().nullable,
                BorderStylingProperties.serializer().nullable,
                DimensionStyle.serializer().nullable,
                FlexChildStyle.serializer().nullable,
                SpacingStylingProperties.serializer().nullable
            )

        /**
         * Each branch stores into the local variable for its index, so element order in the input
         * does not matter; an index outside 0 to 4 throws UnknownFieldException.
         */
        override fun deserialize(decoder: Decoder): ImageStyle {
            val dec = decoder.beginStructure(descriptor)
            var background: BackgroundStyle? = null
            var border: BorderStylingProperties? = null
            var dimension: DimensionStyle? = null
            var flexChild: FlexChildStyle? = null
            var spacing: SpacingStylingProperties? = null

            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    // The nullable variant accepts an explicit null in the input as well as an
                    // object, and the current value is passed in for the case of a repeated key.
                    0 -> background = dec.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        BackgroundStyle.serializer(),
                        background
                    )

                    1 -> border = dec.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        BorderStylingProperties.serializer(),
                        border
                    )

                    2 -> dimension = dec.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        DimensionStyle.serializer(),
                        dimension
                    )

                    3 -> flexChild = dec.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        FlexChildStyle.serializer(),
                        flexChild
                    )

                    4 -> spacing = dec.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        SpacingStylingProperties.serializer(),
                        spacing
                    )

                    else -> throw UnknownFieldException(index)
                }
            }

            // No mask is kept because all five fields are optional; any field not seen stays null,
            // which matches the constructor defaults.
            dec.endStructure(descriptor)
            return ImageStyle(
                background = background,
                border = border,
                dimension = dimension,
                flexChild = flexChild,
                spacing = spacing
            )
        }

        override fun serialize(encoder: Encoder, value: ImageStyle) {
            val output = encoder.beginStructure(descriptor)
            // Null values are written only when the format asks for defaults
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.background != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    0,
                    BackgroundStyle.serializer(),
                    value.background
                )
            }

            // Example: with defaults off and border null, both tests are false and the element is
            // left out; with border set, it is written whatever the format says.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.border != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    1,
                    BorderStylingProperties.serializer(),
                    value.border
                )
            }

            if (output.shouldEncodeElementDefault(descriptor, 2) || value.dimension != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    2,
                    DimensionStyle.serializer(),
                    value.dimension
                )
            }

            if (output.shouldEncodeElementDefault(descriptor, 3) || value.flexChild != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    3,
                    FlexChildStyle.serializer(),
                    value.flexChild
                )
            }

            if (output.shouldEncodeElementDefault(descriptor, 4) || value.spacing != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    4,
                    SpacingStylingProperties.serializer(),
                    value.spacing
                )
            }

            output.endStructure(descriptor)
        }
    }

    /**
     * Fields are compared in declaration order, and the method returns false at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageStyle) return false

        if (background != other.background) return false
        if (border != other.border) return false
        if (dimension != other.dimension) return false
        if (flexChild != other.flexChild) return false
        return spacing == other.spacing
    }

    /**
     * Null fields add 0, so with only spacing set, the four earlier terms stay 0 (31 * 0 = 0) and
     * the result equals spacing.hashCode().
     */
    override fun hashCode(): Int {
        var result = background?.hashCode() ?: 0
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (dimension?.hashCode() ?: 0)
        result = 31 * result + (flexChild?.hashCode() ?: 0)
        result = 31 * result + (spacing?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including nulls, using each nested value's own toString.
     */
    override fun toString(): String {
        return "DataImageStyles(background=$background, border=$border, dimension=$dimension, flexChild=$flexChild, spacing=$spacing)"
    }

    companion object {
        /**
         * Returns the Serializer object above, the same instance on every call.
         */
        fun serializer(): KSerializer<ImageStyle> = Serializer
    }
}
