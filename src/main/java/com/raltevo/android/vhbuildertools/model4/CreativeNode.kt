package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.h2
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.zz.e
import kotlinx.serialization.UnknownFieldException

@com.raltevo.android.vhbuildertools.xz.j
data class CreativeNode<Children, Predicates>(
    val responseKey: String,
    val styles: LayoutStyle<ColumnSpec, ConditionalStyleTransition<ImageContainer, Predicates>>? = null,
    val openLinks: LinkOpenType? = null,
    val children: List<Children>
) {
    override fun toString(): String =
        "CreativeResponseModel(responseKey=$responseKey, styles=$styles, openLinks=$openLinks, children=$children)"

    /**
     * Both serializers are needed: the styles serializer is built from predicatesSerializer and
     * the children list from childrenSerializer.
     */
    class Serializer<Children, Predicates>(private val childrenSerializer: b<Children>, private val predicatesSerializer: b<Predicates>): k0<CreativeNode<Children, Predicates>> {
        override fun typeParametersSerializers(): Array<b<*>> = arrayOf(childrenSerializer, predicatesSerializer)

        override val descriptor: e = t1("com.raltetia.network.model.CreativeResponseModel", this, 4).apply {
            j("responseKey", false)
            j("styles", true)
            j("openLinks", true)
            j("children", false)
        }

        override fun childSerializers(): Array<b<*>> {
            val stylesSerializer = com.raltevo.android.vhbuildertools.yz.a.c(LayoutStyle.Companion.serializer(
                ColumnSpec.Serializer,
                ConditionalStyleTransition.Companion.serializer(ImageContainer.Serializer, predicatesSerializer)
            ))
            val openLinksSerializer = com.raltevo.android.vhbuildertools.yz.a.c(LinkOpenType.Companion.serializer())
            val childrenListSerializer = com.raltevo.android.vhbuildertools.b00.e(childrenSerializer)
            // Order must match the descriptor indices: 0 responseKey, 1 styles, 2 openLinks, 3
            // children.
            return arrayOf(h2.a, stylesSerializer, openLinksSerializer, childrenListSerializer)
        }

        override fun serialize(encoder: f, value: CreativeNode<Children, Predicates>) {
            val obj = value

            val output = encoder.c(descriptor)

            // encode the properties here:
            output.y(descriptor, 0, obj.responseKey)
            // Optional elements are skipped when null unless output.m(descriptor) holds;
            // responseKey and children are always written.
            if (output.m(descriptor) || obj.styles != null) {
                output.o(descriptor, 1, LayoutStyle.Companion.serializer(
                    ColumnSpec.Serializer,
                    ConditionalStyleTransition.Companion.serializer(ImageContainer.Serializer, predicatesSerializer)
                ), obj.styles)
            }
            if (output.m(descriptor) || obj.openLinks != null) {
                output.o(descriptor, 2, LinkOpenType.Companion.serializer(), obj.openLinks)
            }
            output.x(descriptor, 3, com.raltevo.android.vhbuildertools.b00.e(childrenSerializer), obj.children)

            output.a(descriptor)
        }

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): CreativeNode<Children, Predicates> {
            var local0: String? = null
            var local1: LayoutStyle<ColumnSpec, ConditionalStyleTransition<ImageContainer, Predicates>>? = null
            var local2: LinkOpenType? = null
            var local3: List<Children>? = null
            // one bit per decoded element
            var seenMask = 0

            val dec = decoder.c(descriptor)

            var continueDecode = true
            while (continueDecode) {
                val index = dec.t(descriptor)
                when (index) {
                    -1 -> continueDecode = false

                    0 -> {
                        local0 = dec.o(descriptor, 0)
                        // Bits: 1 responseKey, 2 styles, 4 openLinks, 8 children; 9 marks the two
                        // required ones.
                        seenMask = seenMask or 1
                    }

                    1 -> {
                        local1 = dec.f(descriptor, 1, LayoutStyle.Companion.serializer(
                            ColumnSpec.Serializer,
                            ConditionalStyleTransition.Companion.serializer(ImageContainer.Serializer, predicatesSerializer)
                        ), local1)
                        seenMask = seenMask or 2
                    }

                    2 -> {
                        local2 = dec.f(descriptor, 2, LinkOpenType.Companion.serializer(), local2)
                        seenMask = seenMask or 4
                    }

                    3 -> {
                        @Suppress("UNCHECKED_CAST")
                        local3 = dec.w(descriptor, 3, com.raltevo.android.vhbuildertools.b00.e(childrenSerializer), local3) as List<Children>
                        seenMask = seenMask or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            dec.a(descriptor)

            // responseKey and children are required; reports the missing ones
            if (9 != (seenMask and 9)) {
                // Example: only responseKey and styles seen gives seenMask 3; 3 and 9 is 1, not 9,
                // so s1.k runs with the missing bit for children.
                s1.k(seenMask, 9, descriptor)
            }

            return CreativeNode<Children, Predicates>(
                local0!!,
                local1,
                local2,
                local3!!
            )
        }
    }

    companion object {
        fun <T0, T1> serializer(
            typeSerial0: b<T0>,
            typeSerial1: b<T1>
        ): b<*> {
            // typeSerial0 is the children serializer and typeSerial1 the predicates serializer;
            // swapping them mistypes the model.
            return CreativeNode.Serializer<T0, T1>(
                typeSerial0,
                typeSerial1
            )
        }
    }
}
