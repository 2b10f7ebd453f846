package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.a00.e
import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import com.raltevo.android.vhbuildertools.yz.a
import kotlinx.serialization.UnknownFieldException

@j
data class BottomSheetStyles(
    val container: ContainerStyle? = null,
    val background: BackgroundStyle? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStyle? = null,
    val flexChild: FlexChildStyle? = null,
    val spacing: SpacingStylingProperties? = null
) {
    object Serializer : k0<BottomSheetStyles> {
        /**
         * The count of 6 must equal the number of j(...) calls below, and each name's position is
         * the index used in serialize, deserialize and childSerializers.
         */
        override val descriptor = t1("com.raltetia.network.model.BottomSheetStyles", Serializer, 6).apply {
            j("container", true)
            j("background", true)
            j("border", true)
            j("dimension", true)
            j("flexChild", true)
            j("spacing", true)
        }

        override fun serialize(encoder: f, value: BottomSheetStyles) {
            val output = encoder.c(descriptor)
            // Each nested style is skipped when null unless the format is configured to encode
            // default values, so an all-null instance can serialize to an empty object.
            if (output.m(descriptor) || value.container != null) {
                output.o(descriptor, 0, ContainerStyle.Serializer, value.container)
            }
            if (output.m(descriptor) || value.background != null) {
                output.o(descriptor, 1, BackgroundStyle.Serializer, value.background)
            }
            if (output.m(descriptor) || value.border != null) {
                output.o(descriptor, 2, BorderStylingProperties.Serializer, value.border)
            }
            if (output.m(descriptor) || value.dimension != null) {
                output.o(descriptor, 3, DimensionStyle.Serializer, value.dimension)
            }
            if (output.m(descriptor) || value.flexChild != null) {
                output.o(descriptor, 4, FlexChildStyle.Serializer, value.flexChild)
            }
            if (output.m(descriptor) || value.spacing != null) {
                output.o(descriptor, 5, SpacingStylingProperties.Serializer, value.spacing)
            }
            output.a(descriptor)
        }

        override fun deserialize(decoder: e): BottomSheetStyles {
            var j0: ContainerStyle? = null
            var j1: BackgroundStyle? = null
            var j2: BorderStylingProperties? = null
            var j3: DimensionStyle? = null
            var j4: FlexChildStyle? = null
            var j5: SpacingStylingProperties? = null
            val input = decoder.c(descriptor)
            var shouldContinue = true
            while (shouldContinue) {
                // An index past 5 cannot come from this descriptor; the else branch throws
                // UnknownFieldException, which guards against a descriptor and when-branch
                // mismatch.
                when (val index = input.t(descriptor)) {
                    -1 -> shouldContinue = false
                    // Each nested style is decoded as nullable, so an explicit null in the input
                    // yields null rather than an error.
                    0 -> j0 = input.f(descriptor, 0, ContainerStyle.Serializer, j0)
                    1 -> j1 = input.f(descriptor, 1, BackgroundStyle.Serializer, j1)
                    2 -> j2 = input.f(descriptor, 2, BorderStylingProperties.Serializer, j2)
                    3 -> j3 = input.f(descriptor, 3, DimensionStyle.Serializer, j3)
                    4 -> j4 = input.f(descriptor, 4, FlexChildStyle.Serializer, j4)
                    5 -> j5 = input.f(descriptor, 5, SpacingStylingProperties.Serializer, j5)
                    else -> throw UnknownFieldException(index)
                }
            }
            input.a(descriptor)
            // Fields absent from the input stay null, equal to the constructor defaults, so no
            // seen-mask check is needed here.
            return BottomSheetStyles(j0, j1, j2, j3, j4, j5)
        }

        /**
         * The order must match the descriptor indexes: container, background, border, dimension,
         * flexChild, spacing.
         */
        override fun childSerializers(): Array<b<*>> = arrayOf(
            a.c(ContainerStyle.Serializer),
            a.c(BackgroundStyle.Serializer),
            a.c(BorderStylingProperties.Serializer),
            a.c(DimensionStyle.Serializer),
            a.c(FlexChildStyle.Serializer),
            a.c(SpacingStylingProperties.Serializer)
        )

        override fun typeParametersSerializers() = s1.b
    }

    companion object {
        fun serializer(): b<BottomSheetStyles> = Serializer
    }
}
