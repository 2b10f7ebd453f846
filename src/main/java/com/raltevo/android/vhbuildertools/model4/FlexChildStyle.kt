package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.j0
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t0
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.zz.e
import kotlinx.serialization.UnknownFieldException

@com.raltevo.android.vhbuildertools.xz.j
data class FlexChildStyle(
    val weight: Float? = null,
    val order: Int? = null,
    val alignSelf: CrossAxisAlignment? = null
) {
    /**
     * Prints the descriptor's serial name, not the class name; keep them in step.
     */
    override fun toString(): String =
        "FlexChildStylingProperties(weight=$weight, order=$order, alignSelf=$alignSelf)"

    /**
     * All three elements are optional with null defaults, so an empty object decodes to
     * FlexChildStyle(null, null, null).
     */
    object Serializer : k0<FlexChildStyle> {
        override fun typeParametersSerializers(): Array<b<*>> = s1.b
        override val descriptor: e = t1("com.raltetia.network.model.FlexChildStylingProperties", this, 3).apply {
            j("weight", true)
            j("order", true)
            j("alignSelf", true)
        }

        /**
         * Order matches descriptor indices 0 weight, 1 order, 2 alignSelf; serialize and
         * deserialize use the same serializers.
         */
        override fun childSerializers(): Array<b<*>> = arrayOf(
            com.raltevo.android.vhbuildertools.yz.a.c(j0.a),
            com.raltevo.android.vhbuildertools.yz.a.c(t0.a),
            com.raltevo.android.vhbuildertools.yz.a.c(CrossAxisAlignment.Companion.serializer())
        )

        override fun serialize(encoder: f, value: FlexChildStyle) {
            val obj = value

            val output = encoder.c(descriptor)

            // encode the properties here:
            if (output.m(descriptor) || obj.weight != null) {
                // Each field is left out when null unless output.m(descriptor) holds, so null and
                // absent read back the same.
                output.o(descriptor, 0, j0.a, obj.weight)
            }
            if (output.m(descriptor) || obj.order != null) {
                output.o(descriptor, 1, t0.a, obj.order)
            }
            if (output.m(descriptor) || obj.alignSelf != null) {
                output.o(descriptor, 2, CrossAxisAlignment.Companion.serializer(), obj.alignSelf)
            }

            output.a(descriptor)
        }

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): FlexChildStyle {
            var local0: Float? = null
            var local1: Int? = null
            var local2: CrossAxisAlignment? = null

            val dec = decoder.c(descriptor)

            var continueDecode = true
            while (continueDecode) {
                // No seen-mask is kept because no element is required; absent ones stay null.
                when (val index = dec.t(descriptor)) {
                    -1 -> continueDecode = false
                    0 -> local0 = dec.f(descriptor, 0, j0.a, local0)
                    1 -> local1 = dec.f(descriptor, 1, t0.a, local1)
                    2 -> local2 = dec.f(descriptor, 2, CrossAxisAlignment.Companion.serializer(), local2)

                    else -> throw UnknownFieldException(index)
                }
            }

            dec.a(descriptor)

            return FlexChildStyle(local0, local1, local2)
        }
    }

    companion object {
        fun serializer(): b<FlexChildStyle> {
            return FlexChildStyle.Serializer
        }
    }
}
