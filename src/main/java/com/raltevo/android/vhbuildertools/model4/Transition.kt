package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.a00.e
import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.h
import com.raltevo.android.vhbuildertools.xz.j
import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.UnknownFieldException

@j
sealed class Transition {
    @j
    data class FadeInOut(
        val settings: FadeInOutTransitionSettings
    ) : Transition() {
        object Serializer : k0<FadeInOut> {
            override val descriptor = t1("FadeInOut", Serializer, 1).apply {
                j("settings", false)
            }

            override fun serialize(encoder: f, value: FadeInOut) {
                val output = encoder.c(descriptor)
                (output as com.raltevo.android.vhbuildertools.a00.b).x(descriptor, 0, FadeInOutTransitionSettings.Serializer, value.settings)
                output.a(descriptor)
            }

            override fun deserialize(decoder: e): FadeInOut {
                var j0: FadeInOutTransitionSettings? = null
                // Bit 0 of seen records that settings was read; it is the only required field.
                var seen = 0
                val input = decoder.c(descriptor)
                var shouldContinue = true
                while (shouldContinue) {
                    when (val index = input.t(descriptor)) {
                        -1 -> shouldContinue = false
                        0 -> {
                            // Unlike the optional fields elsewhere, this uses the non-nullable
                            // element decoder, so a null value for settings is rejected.
                            j0 = input.w(descriptor, 0, FadeInOutTransitionSettings.Serializer, j0)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                input.a(descriptor)
                // "settings" is required; report it as missing when it was not read
                if (1 != (seen and 1)) {
                    s1.k(seen, 1, descriptor)
                }
                // The check above throws when settings is missing, so j0 is non-null here.
                return FadeInOut(j0!!)
            }

            override fun childSerializers(): Array<b<*>> = arrayOf(
                FadeInOutTransitionSettings.Serializer
            )

            override fun typeParametersSerializers() = s1.b
        }

        companion object {
            fun serializer(): b<FadeInOut> = Serializer
        }
    }

    companion object {
        /**
         * PUBLICATION mode allows the polymorphic serializer to be built more than once under
         * contention, but every caller gets the first stored instance.
         */
        private val serializerLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // FadeInOut is the only registered subclass; any other subclass added to Transition
            // must be listed here with its serializer, in matching array positions.
            h("com.raltetia.network.model.Transition", Transition::class, arrayOf(FadeInOut::class), arrayOf(FadeInOut.Serializer), arrayOf())
        }

        fun serializer(): b<Transition> {
            return serializerLazy.value as b<Transition>
        }
    }
}
