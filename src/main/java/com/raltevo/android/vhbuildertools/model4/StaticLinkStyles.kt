package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import com.raltevo.android.vhbuildertools.yz.a
import kotlinx.serialization.UnknownFieldException

/**
 * Every property is optional with a null default, so StaticLinkStyles() equals the result of
 * decoding an empty structure.
 */
@j
data class StaticLinkStyles(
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
        fun serializer(): b<StaticLinkStyles> {
            return Serializer
        }
    }

    object Serializer : k0<StaticLinkStyles> {
        /**
         * The serial name differs from this package. The count 6 must equal the j calls below, and
         * their order assigns indices container 0, background 1, border 2, dimension 3, flexChild
         * 4 and spacing 5. Changing it desynchronises both deserialize and serialize.
         */
        override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1(
            "com.raltetia.network.model.StaticLinkStyles",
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
         * This array is read by index, so its order must match the descriptor's element order
         * exactly.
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

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): StaticLinkStyles {
            val desc = descriptor
            val composite = decoder.c(desc) // begin structure

            // Starting every local at null keeps absent elements null, matching the constructor
            // defaults.
            var container: ContainerStyle? = null
            var background: BackgroundStyle? = null
            var border: BorderStylingProperties? = null
            var dimension: DimensionStyle? = null
            var flexChild: FlexChildStyle? = null
            var spacing: SpacingStylingProperties? = null

            var decoding = true
            while (decoding) {
                // Only -1 stops the loop. Indices 0 to 5 map to the descriptor, and anything else
                // throws UnknownFieldException before the structure is ended.
                when (val index = composite.t(desc)) {
                    -1 -> decoding = false // no more elements
                    0 ->
                    {
                        // The earlier value is handed back with the index. A duplicated element
                        // leaves only the last returned result.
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

            // Runs once, after the loop sees -1. It is not reached when an unknown index throws.
            composite.a(desc) // end structure
            return StaticLinkStyles(
                container = container,
                background = background,
                border = border,
                dimension = dimension,
                flexChild = flexChild,
                spacing = spacing
            )
        }

        override fun serialize(encoder: com.raltevo.android.vhbuildertools.a00.f, value: StaticLinkStyles) {
            val desc = descriptor
            val output = encoder.c(desc) // begin structure

            // Null properties are emitted only when output.m(desc) is true, and non-null ones
            // always are. Since skipped elements decode to null, the decoded copy equals the
            // encoded value.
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
