package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import kotlinx.serialization.UnknownFieldException

@j
data class StyleSet(
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null,
    val background: BackgroundStyle? = null,
    val text: TextStyle2? = null,
) {
    /**
     * Prints the serial name BasicTextStyle instead of the class name StyleSet.
     */
    override fun toString(): String =
        "BasicTextStyle(dimension=$dimension, flexChild=$flexChild, spacing=$spacing, background=$background, text=$text)"

    companion object Companion {
        fun serializer(): b<StyleSet> = Serializer
    }

    object Serializer : k0<StyleSet> {
        /**
         * Element indices 0 to 4 follow the order of these registrations. childSerializers,
         * deserialize and serialize all use the same numbering, so reorder none of them alone.
         */
        override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("com.raltetia.network.model.BasicTextStyle", Serializer, 5).also {
            it.j("dimension", true)
            it.j("flexChild", true)
            it.j("spacing", true)
            it.j("background", true)
            it.j("text", true)
        }

        override fun childSerializers(): Array<b<*>> = arrayOf(
            com.raltevo.android.vhbuildertools.yz.a.c(DimensionStyle.DimensionStylingPropertiesSerializer),
            com.raltevo.android.vhbuildertools.yz.a.c(FlexChildStyle.Serializer),
            com.raltevo.android.vhbuildertools.yz.a.c(SpacingStylingProperties.Serializer),
            com.raltevo.android.vhbuildertools.yz.a.c(BackgroundStyle.Serializer),
            com.raltevo.android.vhbuildertools.yz.a.c(TextStyle2.TextStylingPropertiesSerializer),
        )

        /**
         * Every field is optional: a key never read leaves its field null, matching the
         * constructor defaults. An empty object yields a StyleSet with all five fields null.
         */
        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): StyleSet {
            val descriptor = descriptor
            val beginStructure = decoder.c(descriptor)

            var flag = true

            var dimension: DimensionStyle? = null
            var flexChild: FlexChildStyle? = null
            var spacing: SpacingStylingProperties? = null
            var background: BackgroundStyle? = null
            var text: TextStyle2? = null

            // Reads element indices until -1. A repeated key runs its branch again with the
            // current value passed in, and the result replaces it. Any index outside 0 to 4 throws
            // UnknownFieldException.
            while (flag) {
                when (val index = beginStructure.t(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        dimension = beginStructure.f(
                            descriptor,
                            0,
                            DimensionStyle.DimensionStylingPropertiesSerializer,
                            dimension
                        )
                    }
                    1 -> {
                        flexChild = beginStructure.f(descriptor, 1, FlexChildStyle.Serializer, flexChild)
                    }
                    2 -> {
                        spacing = beginStructure.f(
                            descriptor,
                            2,
                            SpacingStylingProperties.Serializer,
                            spacing
                        )
                    }
                    3 -> {
                        background =
                            beginStructure.f(descriptor, 3, BackgroundStyle.Serializer, background)
                    }
                    4 -> {
                        text = beginStructure.f(descriptor, 4, TextStyle2.TextStylingPropertiesSerializer, text)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            beginStructure.a(descriptor)
            return StyleSet(
                dimension = dimension,
                flexChild = flexChild,
                spacing = spacing,
                background = background,
                text = text
            )
        }

        override fun serialize(encoder: f, value: StyleSet) {
            val descriptor = descriptor
            val beginStructure = encoder.c(descriptor)
            // A null field is left out unless the m check on the descriptor returns true, while
            // non-null fields are always written. An omitted field reads back as null, so a round
            // trip keeps the value.
            if ((beginStructure.m(descriptor)) || value.dimension != null) {
                beginStructure.o(descriptor, 0, DimensionStyle.DimensionStylingPropertiesSerializer, value.dimension)
            }
            if ((beginStructure.m(descriptor)) || value.flexChild != null) {
                beginStructure.o(descriptor, 1, FlexChildStyle.Serializer, value.flexChild)
            }
            if ((beginStructure.m(descriptor)) || value.spacing != null) {
                beginStructure.o(descriptor, 2, SpacingStylingProperties.Serializer, value.spacing)
            }
            if ((beginStructure.m(descriptor)) || value.background != null) {
                beginStructure.o(descriptor, 3, BackgroundStyle.Serializer, value.background)
            }
            if ((beginStructure.m(descriptor)) || value.text != null) {
                beginStructure.o(descriptor, 4, TextStyle2.TextStylingPropertiesSerializer, value.text)
            }
            beginStructure.a(descriptor)
        }

        override fun typeParametersSerializers(): Array<b<*>> {
            return s1.b
        }

    }
}
