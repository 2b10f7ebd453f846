package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import kotlinx.serialization.UnknownFieldException

/**
 * Every style group is optional and defaults to null, so an empty object decodes to a ColumnStyle
 * with all six fields null.
 */
@j
data class ColumnStyle(
    val container: ContainerStyle? = null,
    val background: BackgroundStyle? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null
) {
    constructor() : this(container = null, background = null, border = null, dimension = null, flexChild = null, spacing = null)

    companion object {
        fun serializer(): b<ColumnStyle> {
            return Serializer
        }
    }

    /**
     * Hand-written serializer: the descriptor element order, the childSerializers order and the
     * when indexes must all stay in the same order, from container (0) to spacing (5).
     */
    object Serializer : k0<ColumnStyle> {
        override val descriptor: com.raltevo.android.vhbuildertools.zz.e =
            t1("com.raltetia.network.model.ColumnStyle", (this as k0<*>), 6)
                .apply {
                    // The second argument marks the element as optional, which is why a missing
                    // key is accepted on decode.
                    j("container", true)
                    j("background", true)
                    j("border", true)
                    j("dimension", true)
                    j("flexChild", true)
                    j("spacing", true)
                }

        /**
         * Each child serializer is wrapped with yz.a.c, so a null value is accepted for that
         * element.
         */
        override fun childSerializers(): Array<b<*>> =
            arrayOf(
                com.raltevo.android.vhbuildertools.yz.a.c(ContainerStyle.Serializer),
                com.raltevo.android.vhbuildertools.yz.a.c(BackgroundStyle.Serializer),
                com.raltevo.android.vhbuildertools.yz.a.c(BorderStylingProperties.Serializer),
                com.raltevo.android.vhbuildertools.yz.a.c(DimensionStyle.Serializer),
                com.raltevo.android.vhbuildertools.yz.a.c(FlexChildStyle.Serializer),
                com.raltevo.android.vhbuildertools.yz.a.c(SpacingStylingProperties.Serializer)
            )

        override fun typeParametersSerializers(): Array<b<*>> =
            s1.b

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): ColumnStyle {
            val desc = descriptor
            val input = decoder.c(desc)
            var container: ContainerStyle? = null
            var background: BackgroundStyle? = null
            var border: BorderStylingProperties? = null
            var dimension: DimensionStyle? = null
            var flexChild: FlexChildStyle? = null
            var spacing: SpacingStylingProperties? = null
            var decoding = true
            while (decoding) {
                // Indexes come back in whatever order the input gives them; -1 ends the loop, and
                // an index outside 0..5 throws UnknownFieldException.
                when (val index = input.t(desc)) {
                    -1 -> decoding = false
                    0 -> {
                        // The current value is passed back in, so a repeated key is decoded
                        // against the earlier result rather than reset to null.
                        container = input.f(desc, 0, ContainerStyle.Serializer, container)
                    }
                    1 -> {
                        background = input.f(desc, 1, BackgroundStyle.Serializer, background)
                    }
                    2 -> {
                        border = input.f(desc, 2, BorderStylingProperties.Serializer, border)
                    }
                    3 -> {
                        dimension = input.f(desc, 3, DimensionStyle.Serializer, dimension)
                    }
                    4 -> {
                        flexChild = input.f(desc, 4, FlexChildStyle.Serializer, flexChild)
                    }
                    5 -> {
                        spacing = input.f(desc, 5, SpacingStylingProperties.Serializer, spacing)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed only after the loop, so that the decoder finishes reading
            // the object before the model is built.
            input.a(desc)
            return ColumnStyle(container, background, border, dimension, flexChild, spacing)
        }

        override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: ColumnStyle) {
            val desc = descriptor
            val output = encoder.c(desc)

            // A field is written when defaults are encoded or it differs from its null default.
            if (output.m(desc) || (value.container != null)) {
                output.o(
                    desc,
                    0,
                    ContainerStyle.Serializer,
                    value.container
                )
            }

            if (output.m(desc) || (value.background != null)) {
                output.o(
                    desc,
                    1,
                    BackgroundStyle.Serializer,
                    value.background
                )
            }

            if (output.m(desc) || (value.border != null)) {
                output.o(
                    desc,
                    2,
                    BorderStylingProperties.Serializer,
                    value.border
                )
            }

            if (output.m(desc) || (value.dimension != null)) {
                output.o(
                    desc,
                    3,
                    DimensionStyle.Serializer,
                    value.dimension
                )
            }

            if (output.m(desc) || (value.flexChild != null)) {
                output.o(
                    desc,
                    4,
                    FlexChildStyle.Serializer,
                    value.flexChild
                )
            }

            if (output.m(desc) || (value.spacing != null)) {
                output.o(
                    desc,
                    5,
                    SpacingStylingProperties.Serializer,
                    value.spacing
                )
            }

            // Closing the structure ends the object; leaving this out would leave the encoder
            // output unfinished.
            output.a(desc)
        }
    }
}
