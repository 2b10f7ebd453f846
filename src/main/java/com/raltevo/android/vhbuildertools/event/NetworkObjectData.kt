package com.raltevo.android.vhbuildertools.event

import com.raltevo.android.vhbuildertools.a00.e
import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.h2
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.j
import kotlinx.serialization.UnknownFieldException

@j
data class NetworkObjectData(
    val durationMs: String,
    val isSupported: String,
    val trigger: String,
    val browserType: String
) {
    object NetworkObjectDataSerializer : k0<NetworkObjectData> {
        /**
         * The four names are registered in index order 0 to 3, and deserialize and serialize use
         * the same indices, so reordering a field must change all three places together.
         */
        override val descriptor: com.raltevo.android.vhbuildertools.zz.e = t1("com.raltetia.network.model.event.NetworkObjectData", this, 4).apply {
            j("durationMs", false)
            j("isSupported", false)
            j("trigger", false)
            j("browserType", false)
        }

        override fun childSerializers(): Array<b<*>> {
            return arrayOf(
                h2.a,
                h2.a,
                h2.a,
                h2.a
            )
        }

        override fun deserialize(decoder: e): NetworkObjectData {
            val descriptor = descriptor

            val composite = decoder.c(descriptor)

            var durationMs: String? = null
            var isSupported: String? = null
            var trigger: String? = null
            var browserType: String? = null

            var position = true
            // Each field read sets its own bit, from 0x1 for index 0 to 0x8 for index 3. All four
            // read gives 15.
            var flags = 0

            while (position) {
                // Fields may arrive in any order. An index outside 0..3 throws
                // UnknownFieldException, and -1 ends the loop.
                when (val index = composite.t(descriptor)) {
                    -1 -> {
                        position = false
                        continue
                    }

                    0 -> {
                        durationMs = composite.o(descriptor, 0)
                        flags = flags or 0x1
                    }

                    1 -> {
                        isSupported = composite.o(descriptor, 1)
                        flags = flags or 0x2
                    }

                    2 -> {
                        trigger = composite.o(descriptor, 2)
                        flags = flags or 0x4
                    }

                    3 -> {
                        browserType = composite.o(descriptor, 3)
                        flags = flags or 0x8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            composite.a(descriptor)

            // All four fields are required; a missing one fails here
            if (15 != (flags and 0xf)) {
                // For example, with trigger absent, flags is 0xB (11), so s1.k receives 11 and 15.
                s1.k(flags, 15, descriptor)
            }

            // These narrow the nullable locals to String for the constructor.
            requireNotNull(durationMs)
            requireNotNull(isSupported)
            requireNotNull(trigger)
            requireNotNull(browserType)

            return NetworkObjectData(
                durationMs = durationMs,
                isSupported = isSupported,
                trigger = trigger,
                browserType = browserType
            )
        }

        override fun serialize(encoder: f, value: NetworkObjectData) {
            val descriptor = descriptor

            val composite = encoder.c(descriptor)
            // Written in the same 0..3 order the descriptor declares.
            composite.y(descriptor, 0, value.durationMs)
            composite.y(descriptor, 1, value.isSupported)
            composite.y(descriptor, 2, value.trigger)
            composite.y(descriptor, 3, value.browserType)
            composite.a(descriptor)
        }

        override fun typeParametersSerializers(): Array<b<*>> = s1.b
    }

    companion object {
        fun serializer(): b<NetworkObjectData> = NetworkObjectDataSerializer
    }
}
