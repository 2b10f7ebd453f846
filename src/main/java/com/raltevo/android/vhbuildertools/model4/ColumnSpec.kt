package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.e
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import kotlinx.serialization.UnknownFieldException

/**
 * own has no default and is registered with false, unlike the StyleSet fields. Input must contain
 * it for deserialize to return a ColumnSpec.
 */
@j
data class ColumnSpec(
    val own: List<ComponentWrapper<ComponentStyles>>,
) {
    /**
     * Prints the serial name CreativeResponseElements instead of the class name ColumnSpec.
     */
    override fun toString(): String = "CreativeResponseElements(own=$own)"

    companion object {
        fun serializer(): b<ColumnSpec> = Serializer
    }

    object Serializer : k0<ColumnSpec> {
        override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("com.raltetia.network.model.CreativeResponseElements", Serializer, 1).also {
            it.j("own", false)
        }

        override fun childSerializers(): Array<b<*>> {
            return arrayOf(
                e(
                    ComponentWrapper.serializer(
                        ComponentStyles.Serializer
                    )
                )
            )
        }

        override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): ColumnSpec {
            val descriptor = descriptor
            val beginStructure = decoder.c(descriptor)

            var flag = true
            // Bit 0x0001 records that own was read, and it is checked once the loop ends.
            var flags = 0
            var own: List<ComponentWrapper<ComponentStyles>>? = null

            while (flag) {
                when (val index = beginStructure.t(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        own = beginStructure.w(
                            descriptor,
                            0,
                            e(ComponentWrapper.serializer(ComponentStyles.Serializer)),
                            own
                        )
                        flags = flags or 0x0001
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            beginStructure.a(descriptor)
            // "own" is required: report it as a missing field when the input lacks it
            if ((flags and 0x0001) != 0x0001) {
                s1.k(flags, 0x0001, descriptor)
            }
            // Should the call above return, an unread own is still null here and !! throws
            // NullPointerException.
            return ColumnSpec(
                own = own!!
            )
        }

        override fun serialize(encoder: f, value: ColumnSpec) {
            val descriptor = descriptor
            val beginStructure = encoder.c(descriptor)
            // own is required, so it is written unconditionally, with none of the null checks
            // StyleSet uses.
            beginStructure.x(
                descriptor,
                0,
                e(ComponentWrapper.serializer(ComponentStyles.Serializer)),
                value.own
            )
            beginStructure.a(descriptor)
        }

        override fun typeParametersSerializers(): Array<b<*>> {
            return s1.b
        }
    }
}
