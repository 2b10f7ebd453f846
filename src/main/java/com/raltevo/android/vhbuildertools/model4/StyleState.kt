package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.UnknownFieldException

/**
 * Optional element lists default to null, so a payload carrying only "own" still builds an
 * instance.
 */
@com.raltevo.android.vhbuildertools.xz.j
data class StyleState(
    val ownElements: List<StyleEntry<SlideStateTriggerOwnStyles>>,
    val thumbElements: List<StyleEntry<SlideStateTriggerThumbStyles>>? = null,
    val labelElements: List<StyleEntry<SlideStateTriggerLabelStyles>>? = null,
    val fillElements: List<StyleEntry<FillElement2>>? = null
) {
    /**
     * The printed label is "SlideStateTriggerElements", the descriptor's name, not StyleState, so
     * log searches must use that label.
     */
    override fun toString(): String =
        "SlideStateTriggerElements(own=$ownElements, thumb=$thumbElements, label=$labelElements, fill=$fillElements)"

    object SlideStateTriggerElementsSerializer : com.raltevo.android.vhbuildertools.b00.k0<StyleState> {
        override val descriptor: com.raltevo.android.vhbuildertools.zz.e =
            com.raltevo.android.vhbuildertools.b00.t1("com.raltetia.network.model.SlideStateTriggerElements", this, 4).apply {
                j("own", false)
                j("thumb", true)
                j("label", true)
                j("fill", true)
            }

        override fun childSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> {
            return arrayOf(
                com.raltevo.android.vhbuildertools.b00.e(StyleEntry.Companion.serializer(SlideStateTriggerOwnStyles.SlideStateTriggerOwnStylesSerializer)),
                com.raltevo.android.vhbuildertools.yz.a.c(com.raltevo.android.vhbuildertools.b00.e(StyleEntry.Companion.serializer(SlideStateTriggerThumbStyles.Serializer))),
                com.raltevo.android.vhbuildertools.yz.a.c(com.raltevo.android.vhbuildertools.b00.e(StyleEntry.Companion.serializer(SlideStateTriggerLabelStyles.Serializer))),
                com.raltevo.android.vhbuildertools.yz.a.c(com.raltevo.android.vhbuildertools.b00.e(StyleEntry.Companion.serializer(FillElement2.Serializer)))
            )
        }

        override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: StyleState) {
            val output = encoder.c(descriptor)
            output.x(descriptor, 0, com.raltevo.android.vhbuildertools.b00.e(StyleEntry.Companion.serializer(SlideStateTriggerOwnStyles.SlideStateTriggerOwnStylesSerializer)), value.ownElements)
            // A null optional list is written only when m(descriptor) is true; otherwise the field
            // is left out.
            if (output.m(descriptor) || value.thumbElements != null) {
                output.o(descriptor, 1, com.raltevo.android.vhbuildertools.b00.e(StyleEntry.Companion.serializer(SlideStateTriggerThumbStyles.Serializer)), value.thumbElements)
            }
            if (output.m(descriptor) || value.labelElements != null) {
                output.o(descriptor, 2, com.raltevo.android.vhbuildertools.b00.e(StyleEntry.Companion.serializer(SlideStateTriggerLabelStyles.Serializer)), value.labelElements)
            }
            if (output.m(descriptor) || value.fillElements != null) {
                output.o(descriptor, 3, com.raltevo.android.vhbuildertools.b00.e(StyleEntry.Companion.serializer(FillElement2.Serializer)), value.fillElements)
            }
            output.a(descriptor)
        }

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): StyleState {
            val input = decoder.c(descriptor)
            var own: List<StyleEntry<SlideStateTriggerOwnStyles>>? = null
            // Elements absent from the input stay null, matching the constructor defaults for
            // thumb, label and fill.
            var thumb: List<StyleEntry<SlideStateTriggerThumbStyles>>? = null
            var label: List<StyleEntry<SlideStateTriggerLabelStyles>>? = null
            var fill: List<StyleEntry<FillElement2>>? = null
            // Each element read sets one bit in i: own 1, thumb 2, label 4, fill 8; reading own
            // and fill gives 9.
            var flag = true
            var i = 0
            while (flag) {
                // An index of -1 ends the loop; any index above 3 throws UnknownFieldException.
                when (val index = input.t(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        // The value read so far is passed back in, so a repeated field only sets
                        // the same bit again.
                        own = input.w(descriptor, 0, com.raltevo.android.vhbuildertools.b00.e(StyleEntry.Companion.serializer(SlideStateTriggerOwnStyles.SlideStateTriggerOwnStylesSerializer)), own)
                        i = i or 1
                    }
                    1 -> {
                        thumb = input.f(descriptor, 1, com.raltevo.android.vhbuildertools.b00.e(StyleEntry.Companion.serializer(SlideStateTriggerThumbStyles.Serializer)), thumb)
                        i = i or 2
                    }
                    2 -> {
                        label = input.f(descriptor, 2, com.raltevo.android.vhbuildertools.b00.e(StyleEntry.Companion.serializer(SlideStateTriggerLabelStyles.Serializer)), label)
                        i = i or 4
                    }
                    3 -> {
                        fill = input.f(descriptor, 3, com.raltevo.android.vhbuildertools.b00.e(StyleEntry.Companion.serializer(FillElement2.Serializer)), fill)
                        i = i or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.a(descriptor)
            // the "own" element is required
            if (1 != (i and 1)) {
                com.raltevo.android.vhbuildertools.b00.s1.k(i, 1, descriptor)
            }
            // The !! relies on the bit-1 check above; an absent own that got past it would throw
            // NullPointerException.
            return StyleState(own!!, thumb, label, fill)
        }

        override fun typeParametersSerializers(): Array<com.raltevo.android.vhbuildertools.xz.b<*>> =
            com.raltevo.android.vhbuildertools.b00.s1.b
    }

    companion object {
        fun serializer(): com.raltevo.android.vhbuildertools.xz.b<StyleState> = SlideStateTriggerElementsSerializer
    }
}
