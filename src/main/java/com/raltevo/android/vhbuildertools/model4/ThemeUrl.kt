package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.h2
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import com.raltevo.android.vhbuildertools.yz.a
import com.raltevo.android.vhbuildertools.zz.e
import kotlinx.serialization.UnknownFieldException

@j
data class ThemeUrl(
    val light: String,
    val dark: String? = null
) {
    companion object {
        fun serializer(): b<ThemeUrl> = ThemeUrlSerializer
    }

    object ThemeUrlSerializer : k0<ThemeUrl> {
        override val descriptor: e = t1(
            "com.raltetia.network.model.ThemeUrl",
            this,
            2
        ).apply {
            j("light", false)
            j("dark", true)
        }

        override fun childSerializers(): Array<b<*>> = arrayOf(
            h2.a,
            a.c(h2.a)
        )

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): ThemeUrl {
            val dec = decoder.c(descriptor)

            var flags = 0
            var light: String? = null
            var dark: String? = null

            loop@ while (true) {
                when (val i = dec.t(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        // Indices follow the descriptor: 0 is light, 1 is dark.
                        light = dec.o(descriptor, i)
                        // Bit 0 of flags marks light as present, and the check after the loop
                        // requires it.
                        flags = flags or (1 shl i)
                    }
                    1 -> {
                        dark = dec.f(descriptor, i, h2.a, dark)
                        flags = flags or (1 shl i)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            dec.a(descriptor)

            // "light" is required
            if ((flags and 1) != 1) {
                s1.k(flags, 1, descriptor)
            }

            return ThemeUrl(
                light = light!!,
                dark = dark
            )
        }

        override fun serialize(encoder: f, value: ThemeUrl) {
            val enc = encoder.c(descriptor)

            (enc as com.raltevo.android.vhbuildertools.a00.b).y(descriptor, 0, value.light)

            // dark is written when it is non-null or when the encoder asks for defaults to be
            // encoded.
            if (enc.m(descriptor) || value.dark != null) {
                enc.o(descriptor, 1, h2.a, value.dark)
            }

            enc.a(descriptor)
        }

        /**
         * ThemeUrl has no type parameters, so this returns the shared s1.b value instead of a
         * per-type array.
         */
        override fun typeParametersSerializers(): Array<b<*>> = s1.b
    }
}
