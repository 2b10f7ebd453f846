package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import com.raltevo.android.vhbuildertools.yz.a
import kotlinx.serialization.UnknownFieldException

/**
 * Every property defaults to null, so decoding an empty structure yields a value equal to
 * ProgressControlTransitions().
 */
@j
data class ProgressControlTransitions(
    @JvmField
    val own: ProgressControlStyle? = null
) {
    companion object {
        fun serializer(): b<ProgressControlTransitions> {
            return Serializer
        }
    }

    object Serializer : k0<ProgressControlTransitions> {
        /**
         * The serial name differs from this package. The count 1 must match the single j call,
         * whose position fixes "own" at index 0.
         */
        override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1(
            "com.raltetia.network.model.ProgressControlTransitions",
            this,
            1,
        ).apply {
            j(
                "own",
                true
            )
        }

        override fun childSerializers(): Array<b<*>> {
            return arrayOf(a.c(ProgressControlStyle.ProgressControlStyleSerializer))
        }

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): ProgressControlTransitions {
            val desc = descriptor
            val composite = decoder.c(desc) // begin structure

            var own: ProgressControlStyle? = null

            var decoding = true
            // The loop ends only on -1. Any other index besides 0 throws UnknownFieldException,
            // and the end-structure call is then skipped.
            while (decoding) {
                when (val index = composite.t(desc)) {
                    -1 -> decoding = false // no more elements
                    0 ->
                    {
                        own = composite.f(
                            desc, 0, ProgressControlStyle.ProgressControlStyleSerializer, own
                        )
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            composite.a(desc) // end structure
            return ProgressControlTransitions(own)
        }

        override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: ProgressControlTransitions) {
            val desc = descriptor
            val output = encoder.c(desc) // begin structure

            // A null own is written only when output.m(desc) is true. When it is skipped, decoding
            // leaves own at its null start value.
            if (output.m(desc) || value.own != null) {
                output.o(desc, 0, ProgressControlStyle.ProgressControlStyleSerializer, value.own)
            }

            output.a(desc) // end structure
        }

        override fun typeParametersSerializers(): Array<b<*>> = s1.b
    }
}
