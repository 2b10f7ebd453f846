package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.a00.e
import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.h2
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import com.raltevo.android.vhbuildertools.yz.a
import kotlinx.serialization.UnknownFieldException

@j
data class SpacingStylingProperties(val padding: String? = null, val margin: String? = null, val offset: String? = null) {
    object Serializer : k0<SpacingStylingProperties> {
        /**
         * All three fields are declared optional, so a payload may omit any of them and the
         * constructor default of null is used.
         */
        override val descriptor = t1("com.raltetia.network.model.SpacingStylingProperties", Serializer, 3).apply {
            j("padding", true)
            j("margin", true)
            j("offset", true)
        }

        override fun serialize(encoder: f, value: SpacingStylingProperties) {
            val output = encoder.c(descriptor)
            // A null field is written only when the format asks for defaults to be encoded;
            // otherwise it is left out of the output.
            if (output.m(descriptor) || value.padding != null) {
                output.o(descriptor, 0, h2.a, value.padding)
            }
            if (output.m(descriptor) || value.margin != null) {
                output.o(descriptor, 1, h2.a, value.margin)
            }
            if (output.m(descriptor) || value.offset != null) {
                output.o(descriptor, 2, h2.a, value.offset)
            }
            output.a(descriptor)
        }

        override fun deserialize(decoder: e): SpacingStylingProperties {
            var j0: String? = null
            var j1: String? = null
            var j2: String? = null
            val input = decoder.c(descriptor)
            var shouldContinue = true
            while (shouldContinue) {
                // Indexes follow the declaration order above: 0 padding, 1 margin, 2 offset, and
                // -1 ends the object.
                when (val index = input.t(descriptor)) {
                    -1 -> shouldContinue = false
                    // Passing the previous value lets a repeated key be merged with what was
                    // already read rather than discarded.
                    0 -> j0 = input.f(descriptor, 0, h2.a, j0)
                    1 -> j1 = input.f(descriptor, 1, h2.a, j1)
                    2 -> j2 = input.f(descriptor, 2, h2.a, j2)
                    else -> throw UnknownFieldException(index)
                }
            }
            input.a(descriptor)
            return SpacingStylingProperties(j0, j1, j2)
        }

        /**
         * Each child is wrapped as nullable, matching the nullable String properties in the same
         * index order.
         */
        override fun childSerializers(): Array<b<*>> = arrayOf(
            a.c(h2.a),
            a.c(h2.a),
            a.c(h2.a)
        )

        override fun typeParametersSerializers() = s1.b
    }

    companion object {
        fun serializer(): b<SpacingStylingProperties> = Serializer
    }
}
