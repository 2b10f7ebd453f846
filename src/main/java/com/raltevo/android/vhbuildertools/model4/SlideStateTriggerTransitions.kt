package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.a00.e
import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import kotlinx.serialization.UnknownFieldException

/**
 * Every field is optional and defaults to null, so an empty object decodes to an instance with all
 * four fields null.
 */
@com.raltevo.android.vhbuildertools.xz.j
data class SlideStateTriggerTransitions(
    val own: SlideStateTriggerOwnStyles? = null,
    val thumb: SlideStateTriggerThumbStyles? = null,
    val label: SlideStateTriggerLabelStyles? = null,
    val fill: SlideStateTriggerFillStyles? = null,
) {
    companion object {
        fun serializer(): b<*> = Serializer
    }

    object Serializer : k0<Any> {
        /**
         * The order of these calls fixes the indexes: own is 0, thumb is 1, label is 2, fill is 3.
         * The serialize and deserialize branches use the same numbers.
         */
        override val descriptor = t1("com.raltetia.network.model.SlideStateTriggerTransitions", this, 4).apply {
            j("own", true)
            j("thumb", true)
            j("label", true)
            j("fill", true)
        }

        /**
         * Each child serializer is wrapped in the same way because every property is nullable.
         */
        override fun childSerializers(): Array<b<*>> {
            return arrayOf(
                com.raltevo.android.vhbuildertools.yz.a.c(SlideStateTriggerOwnStyles.Serializer),
                com.raltevo.android.vhbuildertools.yz.a.c(SlideStateTriggerThumbStyles.Serializer),
                com.raltevo.android.vhbuildertools.yz.a.c(SlideStateTriggerLabelStyles.Serializer),
                com.raltevo.android.vhbuildertools.yz.a.c(SlideStateTriggerFillStyles.Serializer),
            )
        }

        override fun typeParametersSerializers(): Array<b<*>> = s1.b

        override fun serialize(encoder: f, value: Any) {
            value as SlideStateTriggerTransitions

            val output: com.raltevo.android.vhbuildertools.a00.d = encoder.c(descriptor)
            val serialDesc: com.raltevo.android.vhbuildertools.zz.e = descriptor

            // A null style is left out unless output.m(serialDesc) is true, and a missing field
            // decodes back to null.
            if (output.m(serialDesc) || value.own != null) {
                output.o(serialDesc, 0, SlideStateTriggerOwnStyles.Serializer, value.own)
            }
            if (output.m(serialDesc) || value.thumb != null) {
                output.o(serialDesc, 1, SlideStateTriggerThumbStyles.Serializer, value.thumb)
            }
            if (output.m(serialDesc) || value.label != null) {
                output.o(serialDesc, 2, SlideStateTriggerLabelStyles.Serializer, value.label)
            }
            if (output.m(serialDesc) || value.fill != null) {
                output.o(serialDesc, 3, SlideStateTriggerFillStyles.Serializer, value.fill)
            }
            output.a(serialDesc)
        }

        override fun deserialize(decoder: e): Any {
            var local0: SlideStateTriggerOwnStyles? = null
            var local1: SlideStateTriggerThumbStyles? = null
            var local2: SlideStateTriggerLabelStyles? = null
            var local3: SlideStateTriggerFillStyles? = null
            var seen1: Int = 0
            val input: com.raltevo.android.vhbuildertools.a00.c = decoder.c(descriptor)

            var index: Int
            // Fields can appear in any order or not at all, and -1 ends the loop. Any index above
            // 3 throws UnknownFieldException.
            while (true) {
                index = input.t(descriptor)
                when (index) {
                    -1 -> {
                        break
                    }

                    0 -> {
                        local0 = input.f(descriptor, 0, SlideStateTriggerOwnStyles.Serializer, local0) as SlideStateTriggerOwnStyles?
                        seen1 = seen1 or 0x1
                    }

                    1 -> {
                        local1 = input.f(descriptor, 1, SlideStateTriggerThumbStyles.Serializer, local1) as SlideStateTriggerThumbStyles?
                        seen1 = seen1 or 0x2
                    }

                    2 -> {
                        local2 = input.f(descriptor, 2, SlideStateTriggerLabelStyles.Serializer, local2) as SlideStateTriggerLabelStyles?
                        seen1 = seen1 or 0x4
                    }

                    3 -> {
                        local3 = input.f(descriptor, 3, SlideStateTriggerFillStyles.Serializer, local3) as SlideStateTriggerFillStyles?
                        seen1 = seen1 or 0x8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // No required-field check follows, because all four fields have null defaults.
            input.a(descriptor)
            return SlideStateTriggerTransitions(local0, local1, local2, local3)
        }
    }
}
