package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import kotlinx.serialization.UnknownFieldException

/**
 * Unlike ZStackStyle, own has no default. Input without it is rejected instead of producing an
 * empty list.
 */
@j
internal data class CloseButtonElements(
    val own: List<StylingBlock<CloseButtonStyle>>
) {
    companion object Companion {
        fun serializer(): b<CloseButtonElements> = Serializer
    }
    object Serializer : k0<CloseButtonElements> {
        override val descriptor: com.raltevo.android.vhbuildertools.zz.e =
            t1("com.raltetia.network.model.CloseButtonElements", this, 1).apply {
                j("own", false)
            }

        override fun childSerializers(): Array<b<*>> {
            return arrayOf(
                com.raltevo.android.vhbuildertools.b00.e(StylingBlock.serializer(CloseButtonStyle.Serializer))
            )
        }

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): CloseButtonElements {
            val serialDescriptor = descriptor
            val compositeDecoder = decoder.c(serialDescriptor)
            var own: List<StylingBlock<CloseButtonStyle>>? = null
            // Bit 0 records that own was decoded. The check after the loop reads this bit.
            var seen = 0
            var shouldContinue = true

            while (shouldContinue) {
                // Any index other than 0 or -1 aborts with UnknownFieldException.
                when (val elementIndex = compositeDecoder.t(serialDescriptor)) {
                    -1 -> shouldContinue = false
                    0 -> {
                        own =
                            compositeDecoder.w(
                                serialDescriptor,
                                0,
                                com.raltevo.android.vhbuildertools.b00.e(
                                    StylingBlock.serializer(CloseButtonStyle.Serializer)
                                ),
                                own
                            )
                        seen = 1
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            compositeDecoder.a(serialDescriptor)

            // "own" is required: fail with a missing-field error when it was not decoded
            if (1 != (seen and 1)) {
                s1.k(seen, 1, serialDescriptor)
            }

            // The cast relies on the bit check above having handled the case where own was never
            // read.
            return CloseButtonElements(
                own = own as List<StylingBlock<CloseButtonStyle>>
            )
        }

        /**
         * own is written unconditionally, even when the list is empty, because deserialize
         * requires it.
         */
        override fun serialize(encoder: f, value: CloseButtonElements) {
            val serialDescriptor = descriptor
            val compositeEncoder = encoder.c(serialDescriptor)
            (compositeEncoder as com.raltevo.android.vhbuildertools.a00.b).x(
                serialDescriptor,
                0,
                com.raltevo.android.vhbuildertools.b00.e(StylingBlock.serializer(CloseButtonStyle.Serializer)),
                value.own
            )
            compositeEncoder.a(serialDescriptor)
        }

        override fun typeParametersSerializers(): Array<b<*>> {
            return emptyArray()
        }
    }
}
