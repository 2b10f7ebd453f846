package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.h2
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t0
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import com.raltevo.android.vhbuildertools.yz.a
import com.raltevo.android.vhbuildertools.zz.e
import kotlinx.serialization.UnknownFieldException

@j
data class SlideStateTriggerModel<out Predicates>(
    val styles: LayoutStyle<StyleState, ConditionalStyleTransition<SlideStateTriggerTransitions, Predicates>>? = null,
    val thumb: SlideStateTriggerThumb? = null,
    val label: Label? = null,
    val customStateKey: String,
    val customStateValue: Int? = null
) {
    companion object {
        fun <T0> serializer(typeSerial0: b<T0>): b<SlideStateTriggerModel<T0>> =
            SlideStateTriggerModelSerializer(typeSerial0)
    }

    class SlideStateTriggerModelSerializer<Predicates>(
        private val typeSerial0: b<Predicates>
    ) : k0<SlideStateTriggerModel<Predicates>> {
        /**
         * Element order here fixes the indices 0 to 4 used by childSerializers, deserialize and
         * serialize; reordering one without the others mismatches fields. The second argument of
         * each j call marks the element optional.
         */
        override val descriptor: e = t1(
            "com.raltetia.network.model.SlideStateTriggerModel",
            this,
            5
        ).apply {
            j("styles", true)
            j("thumb", true)
            j("label", true)
            j("customStateKey", false)
            j("customStateValue", true)
        }

        /**
         * Nullable fields are wrapped by a.c, while customStateKey uses h2.a directly because it
         * can never be null.
         */
        override fun childSerializers(): Array<b<*>> = arrayOf(
            a.c(
                LayoutStyle.serializer(
                    StyleState.serializer(),
                    ConditionalStyleTransition.serializer(SlideStateTriggerTransitions.serializer(), typeSerial0)
                )
            ),
            a.c(SlideStateTriggerThumb.serializer()),
            a.c(Label.serializer()),
            h2.a,
            a.c(t0.a)
        )

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): SlideStateTriggerModel<Predicates> {
            val dec = decoder.c(descriptor)

            var flags = 0
            var styles: LayoutStyle<StyleState, ConditionalStyleTransition<SlideStateTriggerTransitions, Predicates>>? = null
            var thumb: SlideStateTriggerThumb? = null
            var label: Label? = null
            var customStateKey: String? = null
            var customStateValue: Int? = null

            loop@ while (true) {
                // The loop runs until the decoder returns -1; any index outside 0 to 4 raises
                // UnknownFieldException instead of being skipped.
                when (val i = dec.t(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        // The current value is passed back in, so a repeated styles element is
                        // decoded with the earlier result available rather than starting from
                        // null.
                        styles = dec.f(
                            descriptor,
                            i,
                            LayoutStyle.serializer(
                                StyleState.serializer(),
                                ConditionalStyleTransition.serializer(SlideStateTriggerTransitions.serializer(), typeSerial0)
                            ),
                            styles
                        )
                        // Each decoded element sets bit i of flags, so bit 3 (value 8) records
                        // that customStateKey was read; the required-element check after the loop
                        // depends on this.
                        flags = flags or (1 shl i)
                    }
                    1 -> {
                        thumb = dec.f(descriptor, i, SlideStateTriggerThumb.serializer(), thumb)
                        flags = flags or (1 shl i)
                    }
                    2 -> {
                        label = dec.f(descriptor, i, Label.serializer(), label)
                        flags = flags or (1 shl i)
                    }
                    3 -> {
                        customStateKey = dec.o(descriptor, i)
                        flags = flags or (1 shl i)
                    }
                    4 -> {
                        customStateValue = dec.f(descriptor, i, t0.a, customStateValue)
                        flags = flags or (1 shl i)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            dec.a(descriptor)

            // "customStateKey" is the only required element
            if ((flags and 8) != 8) {
                s1.k(flags, 8, descriptor)
            }

            return SlideStateTriggerModel(
                styles = styles,
                thumb = thumb,
                label = label,
                customStateKey = customStateKey!!,
                customStateValue = customStateValue
            )
        }

        override fun serialize(encoder: f, value: SlideStateTriggerModel<Predicates>) {
            val enc = encoder.c(descriptor)

            // A null optional field is written only when the encoder's m check asks for defaults;
            // otherwise it is omitted and read back as null.
            if (enc.m(descriptor) || value.styles != null) {
                enc.o(
                    descriptor,
                    0,
                    LayoutStyle.serializer(
                        StyleState.serializer(),
                        ConditionalStyleTransition.serializer(SlideStateTriggerTransitions.serializer(), typeSerial0)
                    ),
                    value.styles
                )
            }

            if (enc.m(descriptor) || value.thumb != null) {
                enc.o(descriptor, 1, SlideStateTriggerThumb.serializer(), value.thumb)
            }

            if (enc.m(descriptor) || value.label != null) {
                enc.o(descriptor, 2, Label.serializer(), value.label)
            }

            (enc as com.raltevo.android.vhbuildertools.a00.b).y(descriptor, 3, value.customStateKey)

            if (enc.m(descriptor) || value.customStateValue != null) {
                enc.o(descriptor, 4, t0.a, value.customStateValue)
            }

            enc.a(descriptor)
        }

        /**
         * The Predicates serializer passed to the factory is the only type argument, and it
         * reaches the styles element through ConditionalStyleTransition.
         */
        override fun typeParametersSerializers(): Array<b<*>> = arrayOf(typeSerial0)
    }
}
