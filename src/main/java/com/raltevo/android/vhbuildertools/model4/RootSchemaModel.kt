/*
 * Holds the top-level schema: a map of named float breakpoints, a required layout, and optional
 * settings and display values, where layout, settings and display are generic. Its serializer
 * implements GeneratedSerializer using internal kotlinx.serialization types, which is why internal
 * and experimental APIs are opted into and visibility errors are suppressed. The caller supplies
 * one serializer per type parameter through the companion's serializer function. serialize writes
 * the elements by descriptor index. deserialize accepts them in any order and records the ones it
 * has seen in a bit mask, so it can reject input that lacks a required element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

data class RootSchemaModel<Layout : Any?, Display : Any?, Settings : Any?>(
    val breakpoints: HashMap<String, Float>,
    val layout: Layout,
    val settings: Settings? = null,
    val display: Display? = null,
) {
    /**
     * The type parameters are used only for casts in deserialize, and the serializers are stored
     * as untyped KSerializer, so nothing checks that the supplied serializers fit the type
     * parameters.
     */
    class RootSchemaModelSerializer<Layout : Any?, Display : Any?, Settings : Any?> : GeneratedSerializer<Any> {
        lateinit var layoutSerializer: KSerializer<Any?>
        lateinit var displaySerializer: KSerializer<Any>
        lateinit var settingsSerializer: KSerializer<Any>

        /**
         * Arguments arrive in type-parameter order (Layout, Display, Settings). This is not the
         * descriptor's element order, where settings is index 2 and display is index 3.
         */
        constructor(
            tSerial0: KSerializer<*>,
            tSerial1: KSerializer<*>,
            tSerial2: KSerializer<*>,
        ) {
            this.layoutSerializer = tSerial0 as KSerializer<Any?>
            this.displaySerializer = tSerial1 as KSerializer<Any>
            this.settingsSerializer = tSerial2 as KSerializer<Any>
        }

        /**
         * The indices fixed here are the ones serialize and deserialize rely on. The boolean marks
         * an element optional, so breakpoints and layout must be present in input, while settings
         * and display may be absent.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.raltetia.network.model.RootSchemaModel", this, 4).apply {
            addElement("breakpoints", false)
            addElement("layout", false)
            addElement("settings", true)
            addElement("display", true)
        }

        /**
         * Listed in element index order, with settings and display wrapped in nullable because
         * either may hold null.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                HashMapSerializer(String.serializer(), Float.serializer()),
                layoutSerializer,
                settingsSerializer.nullable,
                displaySerializer.nullable,
            )
        }

        /**
         * Unlike childSerializers, this list follows type-parameter order.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(layoutSerializer, displaySerializer, settingsSerializer)

        override fun serialize(encoder: Encoder, value: Any) {
            // A value that is not a RootSchemaModel fails here with ClassCastException before
            // anything is written.
            value as RootSchemaModel<*, *, *>

            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            val serialDesc: SerialDescriptor = descriptor

            // A new HashMapSerializer with string keys and float values is built on every call.
            output.encodeSerializableElement(serialDesc, 0, HashMapSerializer(String.serializer(), Float.serializer()), value.breakpoints)
            output.encodeSerializableElement(serialDesc, 1, layoutSerializer, value.layout)
            // A null optional field is skipped unless output.shouldEncodeElementDefault(serialDesc, 2) is true. When it is
            // skipped, decoding falls back to the null default.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.settings != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, settingsSerializer, value.settings)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || value.display != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, displaySerializer, value.display)
            }
            output.endStructure(serialDesc)
        }

        /**
         * The locals start as null and are filled as each element index arrives, so keys may come
         * in any order. A repeated key is decoded again with the earlier value passed in, and the
         * later result is the one kept.
         */
        override fun deserialize(decoder: Decoder): Any {
            var breakpoints: kotlin.collections.HashMap<String, Float>? = null
            var layout: Layout? = null
            var settings: Settings? = null
            var display: Display? = null
            var seen1: Int = 0
            val input: CompositeDecoder = decoder.beginStructure(descriptor)

            var index: Int
            while (true) {
                index = input.decodeElementIndex(descriptor)
                // -1 is CompositeDecoder.DECODE_DONE, the end of the structure. Any index outside
                // 0 to 3 throws UnknownFieldException.
                when (index) {
                    -1 -> {
                        break
                    }

                    0 -> {
                        breakpoints = input.decodeSerializableElement(descriptor, 0, HashMapSerializer(String.serializer(), Float.serializer()), breakpoints) as kotlin.collections.HashMap<String, Float>?
                        seen1 = seen1 or 0x1
                    }

                    1 -> {
                        layout = input.decodeSerializableElement(descriptor, 1, layoutSerializer, layout) as Layout?
                        seen1 = seen1 or 0x2
                    }

                    2 -> {
                        // Settings and display decode as nullable, so an explicit null in input
                        // gives null, the same result as a missing key.
                        settings = input.decodeNullableSerializableElement(descriptor, 2, settingsSerializer, settings) as Settings
                        seen1 = seen1 or 0x4
                    }

                    3 -> {
                        display = input.decodeNullableSerializableElement(descriptor, 3, displaySerializer, display) as Display?
                        seen1 = seen1 or 0x8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            input.endStructure(descriptor)
            // breakpoints and layout are required
            if (3 != (seen1 and 3)) {
                // Example: if the input holds only layout, seen1 is 0x2, and 0x2 and 3 gives 2,
                // not 3, so breakpoints is reported missing. The mask 3 drops the optional bits
                // 0x4 and 0x8.
                throwMissingFieldException(seen1, 3, descriptor)
            }
            // The mask check above guarantees that breakpoints was decoded before the non-null
            // assertion runs. Layout is cast without a null check because Layout may itself be a
            // nullable type.
            return RootSchemaModel<Layout, Display, Settings>(breakpoints!!, layout as Layout, settings, display)
        }
    }

    companion object {
        /**
         * Callers pass serializers in Layout, Display, Settings order and get back KSerializer<*>,
         * which they have to cast for typed use.
         */
        fun <Layout : Any?, Display : Any?, Settings : Any?> serializer(
            typeSerial0: KSerializer<*>,
            typeSerial1: KSerializer<*>,
            typeSerial2: KSerializer<*>,
        ): KSerializer<*> = RootSchemaModelSerializer<Layout, Display, Settings>(typeSerial0, typeSerial1, typeSerial2)
    }
}
