package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import com.raltevo.android.vhbuildertools.yz.a
import kotlinx.serialization.UnknownFieldException

/**
 * Every property defaults to null, so input that holds none of these fields still decodes, with
 * all six properties left null.
 */
@j
internal data class ZStackStyle(
    val container: ZStackContainerStylingProperties? = null,
    val background: BackgroundStyle? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null,
) {
    companion object Companion {
        fun serializer(): b<ZStackStyle> = Serializer
    }

    /**
     * The indices 0 to 5 in deserialize and serialize must follow the order of the names
     * registered on the descriptor and the order of childSerializers. Reordering one list without
     * the others mixes up fields.
     */
    object Serializer : k0<ZStackStyle> {
        override val descriptor: com.raltevo.android.vhbuildertools.zz.e =
            t1("com.raltetia.network.model.ZStackStyle", this, 6).apply {
                j("container", true)
                j("background", true)
                j("border", true)
                j("dimension", true)
                j("flexChild", true)
                j("spacing", true)
            }

        override fun childSerializers(): Array<b<*>> = arrayOf(
            a.c(ZStackContainerStylingProperties.Serializer),
            a.c(BackgroundStyle.Serializer),
            a.c(BorderStylingProperties.Serializer),
            a.c(DimensionStyle.Serializer),
            a.c(FlexChildStyle.Serializer),
            a.c(SpacingStylingProperties.Serializer)
        )

        override fun typeParametersSerializers(): Array<b<*>> = emptyArray()

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): ZStackStyle {
            val descriptor = descriptor

            val compositeDecoder = decoder.c(descriptor)

            var container: ZStackContainerStylingProperties? = null
            var background: BackgroundStyle? = null
            var border: BorderStylingProperties? = null
            var dimension: DimensionStyle? = null
            var flexChild: FlexChildStyle? = null
            var spacing: SpacingStylingProperties? = null

            var decodeDone = false

            // Fields may arrive in any order. Each pass reads one index until -1 ends the object.
            // Any index outside 0..5 aborts with UnknownFieldException.
            while (!decodeDone) {
                val index = compositeDecoder.t(descriptor)

                when (index) {
                    -1 -> decodeDone = true

                    // The value decoded so far is passed along, so a field that appears twice does
                    // not start again from null.
                    0 -> container = compositeDecoder.f(
                        descriptor, 0, ZStackContainerStylingProperties.Serializer, container
                    )

                    1 -> background = compositeDecoder.f(
                        descriptor, 1, BackgroundStyle.Serializer, background
                    )

                    2 -> border = compositeDecoder.f(
                        descriptor, 2, BorderStylingProperties.Serializer, border
                    )

                    3 -> dimension = compositeDecoder.f(
                        descriptor, 3, DimensionStyle.Serializer, dimension
                    )

                    4 -> flexChild = compositeDecoder.f(
                        descriptor, 4, FlexChildStyle.Serializer, flexChild
                    )

                    5 -> spacing = compositeDecoder.f(
                        descriptor, 5, SpacingStylingProperties.Serializer, spacing
                    )

                    else -> throw UnknownFieldException(index)
                }
            }

            // This is reached only after -1. An exception inside the loop skips it.
            compositeDecoder.a(descriptor)

            // Fields that never appeared stay null here.
            return ZStackStyle(container, background, border, dimension, flexChild, spacing)
        }

        override fun serialize(encoder: f, value: ZStackStyle) {
            val descriptor = descriptor

            val compositeEncoder = encoder.c(descriptor)

            // A null property is skipped unless the left-hand condition holds. Deserialize turns
            // an absent field back into null, so skipping loses nothing.
            if (compositeEncoder.m(descriptor) || value.container != null) {
                compositeEncoder.o(descriptor, 0, ZStackContainerStylingProperties.Serializer, value.container)
            }
            if (compositeEncoder.m(descriptor) || value.background != null) {
                compositeEncoder.o(descriptor, 1, BackgroundStyle.Serializer, value.background)
            }
            if (compositeEncoder.m(descriptor) || value.border != null) {
                compositeEncoder.o(descriptor, 2, BorderStylingProperties.Serializer, value.border)
            }
            if (compositeEncoder.m(descriptor) || value.dimension != null) {
                compositeEncoder.o(descriptor, 3, DimensionStyle.Serializer, value.dimension)
            }
            if (compositeEncoder.m(descriptor) || value.flexChild != null) {
                compositeEncoder.o(descriptor, 4, FlexChildStyle.Serializer, value.flexChild)
            }
            if (compositeEncoder.m(descriptor) || value.spacing != null) {
                compositeEncoder.o(descriptor, 5, SpacingStylingProperties.Serializer, value.spacing)
            }

            compositeEncoder.a(descriptor)
        }
    }
}
