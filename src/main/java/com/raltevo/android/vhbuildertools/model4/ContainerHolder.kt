package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.zz.e
import kotlinx.serialization.UnknownFieldException

@com.raltevo.android.vhbuildertools.xz.j
data class ContainerHolder(
    val own: StyleSet? = null
) {
    /**
     * Prints the descriptor's serial name, not the class name; keep the two in step if either is
     * renamed.
     */
    override fun toString(): String = "BasicTextTransitions(own=$own)"

    object Serializer : k0<ContainerHolder> {
        override fun typeParametersSerializers(): Array<b<*>> = s1.b
        override val descriptor: e = t1("com.raltetia.network.model.BasicTextTransitions", this, 1).apply {
            j("own", true)
        }

        override fun childSerializers(): Array<b<*>> =
            arrayOf(com.raltevo.android.vhbuildertools.yz.a.c(StyleSet.Serializer))

        override fun serialize(encoder: f, value: ContainerHolder) {
            val obj = value

            val output = encoder.c(descriptor)

            // encode the properties here:
            if (output.m(descriptor) || obj.own != null) {
                // Written only when own is non-null or output.m(descriptor) holds; an omitted
                // element decodes back to null.
                output.o(descriptor, 0, StyleSet.Serializer, obj.own)
            }

            output.a(descriptor)
        }

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): ContainerHolder {
            var local0: StyleSet? = null

            val dec = decoder.c(descriptor)

            var continueDecode = true
            while (continueDecode) {
                val index = dec.t(descriptor)
                when (index) {
                    -1 -> continueDecode = false

                    0 -> {
                        // A repeated key passes the earlier value back in; any index other than 0
                        // or -1 throws UnknownFieldException.
                        local0 = dec.f(descriptor, 0, StyleSet.Serializer, local0)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            dec.a(descriptor)

            return ContainerHolder(local0)
        }
    }

    companion object {
        fun serializer(): b<*> {
            return ContainerHolder.Serializer
        }
    }
}
