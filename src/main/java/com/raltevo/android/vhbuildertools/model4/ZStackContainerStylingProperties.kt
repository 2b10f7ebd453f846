/*
 * Holds five optional container styling properties (justification, item alignment, shadow,
 * overflow and blur) and serializes them through a GeneratedSerializer object. Every property
 * defaults to null, so an instance built with no arguments is valid, and every descriptor element
 * is marked optional. The serializer reads elements by index in any order and leaves absent ones
 * null. It writes only non-null properties unless the format asks for defaults. Equality, hashing
 * and string output cover all five properties.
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
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public class ZStackContainerStylingProperties(
    public val justifyContent: FlexJustification? = null,
    public val alignItems: CrossAxisAlignment? = null,
    public val shadow: Shadow? = null,
    public val overflow: Overflow? = null,
    public val blur: Float? = null
) {
    /**
     * All five properties must match, and a null property equals only a null property.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZStackContainerStylingProperties) return false
        if (justifyContent != other.justifyContent) return false
        if (alignItems != other.alignItems) return false
        if (shadow != other.shadow) return false
        if (overflow != other.overflow) return false
        if (blur != other.blur) return false
        return true
    }

    /**
     * Kotlin's hashCode on a nullable receiver returns 0 for null, so an instance with all
     * properties null hashes to 0. For example, 31 * 0 + 0 stays 0 at each step.
     */
    override fun hashCode(): Int {
        var result = justifyContent.hashCode()
        result = 31 * result + alignItems.hashCode()
        result = 31 * result + shadow.hashCode()
        result = 31 * result + overflow.hashCode()
        result = 31 * result + blur.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZStackContainerStylingProperties(justifyContent=$justifyContent, " +
            "alignItems=$alignItems, " +
            "shadow=$shadow, " +
            "overflow=$overflow, " +
            "blur=$blur)"
    }

    public companion object {
        public fun serializer(): KSerializer<ZStackContainerStylingProperties> =
            ZStackContainerStylingPropertiesSerializer
    }

    public object ZStackContainerStylingPropertiesSerializer : GeneratedSerializer<ZStackContainerStylingProperties> {
        /**
         * Every element is optional, so deserialize never needs a presence mask and never throws a
         * missing-field error.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.ZStackContainerStylingProperties", this, 5)
            .apply {
                addElement("justifyContent", true)
                addElement("alignItems", true)
                addElement("shadow", true)
                addElement("overflow", true)
                addElement("blur", true)
            }

        /**
         * The order must match element indexes 0 to 4. Each serializer is nullable because any
         * property may be null.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                FlexJustification.serializer().nullable,
                CrossAxisAlignment.serializer().nullable,
                Shadow.serializer().nullable,
                Overflow.serializer().nullable,
                FloatSerializer.nullable
            )
        }

        override fun deserialize(decoder: Decoder): ZStackContainerStylingProperties {
            val desc = descriptor
            val dec = decoder.beginStructure(desc)
            // Every local starts at null, the same as the constructor defaults, so an element
            // missing from the input yields null.
            var justifyContent: FlexJustification? = null
            var alignItems: CrossAxisAlignment? = null
            var shadow: Shadow? = null
            var overflow: Overflow? = null
            var blur: Float? = null
            loop@ while (true) {
                // -1 ends the loop. Elements may arrive in any order, and an index above 4 throws
                // UnknownFieldException.
                when (val index = dec.decodeElementIndex(desc)) {
                    -1 -> break@loop
                    // The earlier value is passed as the previous-value argument, so a repeated
                    // key reaches the decoder with what was read before.
                    0 -> justifyContent = dec.decodeNullableSerializableElement(desc, index, FlexJustification.serializer(), justifyContent)
                    1 -> alignItems = dec.decodeNullableSerializableElement(desc, index, CrossAxisAlignment.serializer(), alignItems)
                    2 -> shadow = dec.decodeNullableSerializableElement(desc, index, Shadow.serializer(), shadow)
                    3 -> overflow = dec.decodeNullableSerializableElement(desc, index, Overflow.serializer(), overflow)
                    4 -> blur = dec.decodeNullableSerializableElement(desc, index, FloatSerializer, blur)
                    else -> throw UnknownFieldException(index)
                }
            }
            dec.endStructure(desc)
            return ZStackContainerStylingProperties(
                justifyContent = justifyContent,
                alignItems = alignItems,
                shadow = shadow,
                overflow = overflow,
                blur = blur
            )
        }

        override fun serialize(encoder: Encoder, value: ZStackContainerStylingProperties) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            // Each property is written only when it is non-null or the format requests defaults.
            // For example, with only blur set to 2.5f and defaults off, the output holds just the
            // blur element.
            if (output.shouldEncodeElementDefault(desc, 0) || value.justifyContent != null) output.encodeNullableSerializableElement(desc, 0, FlexJustification.serializer(), value.justifyContent)
            if (output.shouldEncodeElementDefault(desc, 1) || value.alignItems != null) output.encodeNullableSerializableElement(desc, 1, CrossAxisAlignment.serializer(), value.alignItems)
            if (output.shouldEncodeElementDefault(desc, 2) || value.shadow != null) output.encodeNullableSerializableElement(desc, 2, Shadow.serializer(), value.shadow)
            if (output.shouldEncodeElementDefault(desc, 3) || value.overflow != null) output.encodeNullableSerializableElement(desc, 3, Overflow.serializer(), value.overflow)
            if (output.shouldEncodeElementDefault(desc, 4) || value.blur != null) output.encodeNullableSerializableElement(desc, 4, FloatSerializer, value.blur)
            output.endStructure(desc)
        }

        /**
         * The class has no type parameters, so the shared empty serializer array is returned.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> =
            EMPTY_SERIALIZER_ARRAY
    }
}
