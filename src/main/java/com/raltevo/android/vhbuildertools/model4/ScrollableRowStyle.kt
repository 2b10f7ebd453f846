package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import com.raltevo.android.vhbuildertools.yz.a
import kotlinx.serialization.UnknownFieldException

/**
 * All six properties default to null, so an element missing from the input and an explicit null
 * give equal instances.
 */
@j
data class ScrollableRowStyle(
    @JvmField
    val container: ContainerStyle? = null,
    @JvmField
    val background: BackgroundStyle? = null,
    @JvmField
    val border: BorderStylingProperties? = null,
    @JvmField
    val dimension: DimensionStyle? = null,
    @JvmField
    val flexChild: FlexChildStyle? = null,
    @JvmField
    val spacing: SpacingStylingProperties? = null
) {
    companion object {
        fun serializer(): b<ScrollableRowStyle> {
            return Serializer
        }
    }

    object Serializer : k0<ScrollableRowStyle> {
        /**
         * The serial name differs from this package. The count 6 must equal the number of j calls
         * below, and their order fixes each index: container 0 through spacing 5. Reordering them
         * breaks the index branches in deserialize and serialize.
         */
        override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1(
            "com.raltetia.network.model.ScrollableRowStyle",
            this,
            6,
        ).apply {
            j(
                "container",
                true
            )
            j(
                "background",
                true
            )
            j(
                "border",
                true
            )
            j(
                "dimension",
                true
            )
            j(
                "flexChild",
                true
            )
            j(
                "spacing",
                true
            )
        }

        /**
         * Entries must follow the descriptor's index order. Moving one pairs a serializer with the
         * wrong element.
         */
        override fun childSerializers(): Array<b<*>> {
            return arrayOf(
                a.c(ContainerStyle.ContainerStylingPropertiesSerializer),
                a.c(BackgroundStyle.Serializer),
                a.c(BorderStylingProperties.BorderStylingPropertiesSerializer),
                a.c(DimensionStyle.DimensionStylingPropertiesSerializer),
                a.c(FlexChildStyle.Serializer),
                a.c(SpacingStylingProperties.Serializer)
            )
        }

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): ScrollableRowStyle {
            val desc = descriptor
            val composite = decoder.c(desc) // begin structure

            // Each local starts at null, so an element absent from the input stays null, as the
            // constructor defaults expect.
            var container: ContainerStyle? = null
            var background: BackgroundStyle? = null
            var border: BorderStylingProperties? = null
            var dimension: DimensionStyle? = null
            var flexChild: FlexChildStyle? = null
            var spacing: SpacingStylingProperties? = null

            var decoding = true
            while (decoding) {
                // The branches 0 to 5 must match the descriptor. -1 ends the loop. Any other index
                // throws UnknownFieldException and skips the end-structure call.
                when (val index = composite.t(desc)) {
                    -1 -> decoding = false // no more elements
                    0 ->
                    {
                        // The current value is passed back in. If an index repeats, the variable
                        // keeps whatever the last call returns.
                        container = composite.f(
                            desc, 0, ContainerStyle.ContainerStylingPropertiesSerializer, container
                        )
                    }
                    1 ->
                        background = composite.f(
                            desc, 1, BackgroundStyle.Serializer, background
                        )
                    2 -> border = composite.f(
                        desc,
                        2,
                        BorderStylingProperties.BorderStylingPropertiesSerializer,
                        border
                    )
                    3 -> dimension = composite.f(
                        desc,
                        3,
                        DimensionStyle.DimensionStylingPropertiesSerializer,
                        dimension
                    )
                    4 -> flexChild = composite.f(
                        desc,
                        4,
                        FlexChildStyle.Serializer,
                        flexChild
                    )
                    5 -> spacing = composite.f(
                        desc,
                        5,
                        SpacingStylingProperties.Serializer,
                        spacing
                    )
                    else -> throw UnknownFieldException(index)
                }
            }

            // This is reached only after -1, so the structure is closed once per successful
            // decode.
            composite.a(desc) // end structure
            return ScrollableRowStyle(
                container = container,
                background = background,
                border = border,
                dimension = dimension,
                flexChild = flexChild,
                spacing = spacing
            )
        }

        override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: ScrollableRowStyle) {
            val desc = descriptor
            val output = encoder.c(desc) // begin structure

            // Each null property is written only when output.m(desc) is true, while non-null ones
            // are always written. An omitted element decodes back to null, so a round trip keeps
            // the value equal.
            if (output.m(desc) || value.container != null) {
                output.o(desc, 0, ContainerStyle.ContainerStylingPropertiesSerializer, value.container)
            }
            if (output.m(desc) || value.background != null) {
                output.o(desc, 1, BackgroundStyle.Serializer, value.background)
            }
            if (output.m(desc) || value.border != null) {
                output.o(desc, 2, BorderStylingProperties.BorderStylingPropertiesSerializer, value.border)
            }
            if (output.m(desc) || value.dimension != null) {
                output.o(desc, 3, DimensionStyle.DimensionStylingPropertiesSerializer, value.dimension)
            }
            if (output.m(desc) || value.flexChild != null) {
                output.o(desc, 4, FlexChildStyle.Serializer, value.flexChild)
            }
            if (output.m(desc) || value.spacing != null) {
                output.o(desc, 5, SpacingStylingProperties.Serializer, value.spacing)
            }

            output.a(desc) // end structure
        }

        override fun typeParametersSerializers(): Array<b<*>> = s1.b
    }
}
