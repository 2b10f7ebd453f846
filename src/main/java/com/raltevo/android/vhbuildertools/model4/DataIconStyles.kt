/*
 * Serializes DataIconStyles, a group of six optional styling parts (text, dimension, flexChild,
 * spacing, background and border), through a hand-written GeneratedSerializer. Three model types
 * are imported under longer aliases, and SpacingStylingProperties gets a file-wide serializer
 * through UseSerializers. The descriptor fixes indexes 0 to 5, and childSerializers, deserialize
 * and serialize all address elements by those same numbers, so reordering one means reordering all
 * four. Decoding gathers each key into a local and builds the object at the end, while encoding
 * skips a null part unless m(serialDesc) returns true.
 */
@file:UseSerializers(SpacingStylingProperties.Serializer::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4
import com.raltevo.android.vhbuildertools.model4.FlexChildStyle as FlexChildStylingProperties
import com.raltevo.android.vhbuildertools.model4.DimensionStyle as DimensionStylingProperties
import com.raltevo.android.vhbuildertools.model4.BackgroundStyle as BackgroundStylingProperties

import kotlinx.serialization.UseSerializers
import kotlinx.serialization.descriptors.SerialDescriptor


import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException

/**
 * All six default to null. A style holding only text decodes from a structure with just the text
 * key, and the other five stay null.
 */
data class DataIconStyles(
    val text: TextStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
) {
    companion object {
        /**
         * Returns the single shared serializer object.
         */
        fun serializer(): KSerializer<DataIconStyles> = DataIconStylesSerializer
    }

    object DataIconStylesSerializer : GeneratedSerializer<DataIconStyles> {
        /**
         * Indexes follow addElement order, from text at 0 through border at 5. Every element is
         * optional, so any subset of keys may be present.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.DataIconStyles", this, 6).apply {
                addElement("text", true)
                addElement("dimension", true)
                addElement("flexChild", true)
                addElement("spacing", true)
                addElement("background", true)
                addElement("border", true)
            }

        /**
         * Entries are ordered by index like the descriptor. Four use named serializer objects,
         * while spacing and background go through their companion serializer() functions, and all
         * six are nullable.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(
                TextStylingPropertiesSerializer.nullable,
                DimensionStylingPropertiesSerializer.nullable,
                FlexChildStylingPropertiesSerializer.nullable,
                SpacingStylingProperties.serializer().nullable,
                BackgroundStylingProperties.serializer().nullable,
                BorderStylingPropertiesSerializer.nullable,
            )

        override fun deserialize(decoder: Decoder): DataIconStyles =
            decoder.beginStructure(descriptor).run {
                var text: TextStylingProperties? = null
                var dimension: DimensionStylingProperties? = null
                var flexChild: FlexChildStylingProperties? = null
                var spacing: SpacingStylingProperties? = null
                var background: BackgroundStylingProperties? = null
                var border: BorderStylingProperties? = null
                var notDone = true
                // Loops until DECODE_DONE. Each returned index picks which local to fill, a
                // repeated key overwrites the earlier assignment, and an index above 5 throws
                // UnknownFieldException.
                while (notDone) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> notDone = false
                        0 -> {
                            text = decodeNullableSerializableElement(descriptor, 0, TextStylingPropertiesSerializer, text)
                        }
                        1 -> {
                            dimension = decodeNullableSerializableElement(descriptor, 1, DimensionStylingPropertiesSerializer, dimension)
                        }
                        2 -> {
                            flexChild =
                                decodeNullableSerializableElement(descriptor, 2, FlexChildStylingPropertiesSerializer, flexChild)
                        }
                        3 -> {
                            spacing = decodeNullableSerializableElement(descriptor, 3, SpacingStylingProperties.serializer(), spacing)
                        }
                        4 -> {
                            background =
                                decodeNullableSerializableElement(descriptor, 4, BackgroundStylingProperties.serializer(), background)
                        }
                        5 -> {
                            border = decodeNullableSerializableElement(descriptor, 5, BorderStylingPropertiesSerializer, border)
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
                endStructure(descriptor)
                // Arguments are positional in constructor order, and keys never seen are still
                // null here.
                DataIconStyles(
                    text,
                    dimension,
                    flexChild,
                    spacing,
                    background,
                    border
                )
            }

        /**
         * The class has no type parameters, so this array is empty.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> =
            EMPTY_SERIALIZER_ARRAY

        override fun serialize(encoder: Encoder, value: DataIconStyles) =
            encoder.beginStructure(descriptor).run {
                val serialDesc = descriptor
                // Each element is written when m(serialDesc) returns true or its value is
                // non-null. m is called with the same argument for all six elements. For example,
                // with only border set and m returning false, the output holds index 5 alone.
                if (m(serialDesc) || value.text != null)
                    encodeNullableSerializableElement(serialDesc, 0, TextStylingPropertiesSerializer, value.text)
                if (m(serialDesc) || value.dimension != null)
                    encodeNullableSerializableElement(serialDesc, 1, DimensionStylingPropertiesSerializer, value.dimension)
                if (m(serialDesc) || value.flexChild != null)
                    encodeNullableSerializableElement(serialDesc, 2, FlexChildStylingPropertiesSerializer, value.flexChild)
                if (m(serialDesc) || value.spacing != null)
                    encodeNullableSerializableElement(serialDesc, 3, SpacingStylingProperties.serializer(), value.spacing)
                if (m(serialDesc) || value.background != null)
                    encodeNullableSerializableElement(serialDesc, 4, BackgroundStylingProperties.serializer(), value.background)
                if (m(serialDesc) || value.border != null)
                    encodeNullableSerializableElement(serialDesc, 5, BorderStylingPropertiesSerializer, value.border)
                // Omitted elements leave nothing in the output, and decoding that output gives
                // null for them again.
                endStructure(descriptor)
            }
    }
}
