package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.a00.e
import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.h2
import com.raltevo.android.vhbuildertools.b00.j0
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.m0
import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import kotlinx.serialization.UnknownFieldException

@com.raltevo.android.vhbuildertools.xz.j
data class RootSchemaModel<Layout : Any?, Display : Any?, Settings : Any?>(
    val breakpoints: HashMap<String, Float>,
    val layout: Layout,
    val settings: Settings? = null,
    val display: Display? = null,
) {
    /**
     * The three element serializers come in the order layout, display, settings, which differs
     * from the constructor's parameter order of layout, settings, display.
     */
    class RootSchemaModelSerializer<Layout : Any?, Display : Any?, Settings : Any?> : k0<Any> {
        lateinit var layoutSerializer: b<Any?>
        lateinit var displaySerializer: b<Any>
        lateinit var settingsSerializer: b<Any>

        constructor(
            tSerial0: b<*>,
            tSerial1: b<*>,
            tSerial2: b<*>,
        ) {
            this.layoutSerializer = tSerial0 as b<Any?>
            this.displaySerializer = tSerial1 as b<Any>
            this.settingsSerializer = tSerial2 as b<Any>
        }

        /**
         * Element indexes follow the order of these calls: breakpoints is 0, layout is 1, settings
         * is 2, display is 3. Serialize and deserialize use the same numbers. Breakpoints and
         * layout are marked as not optional; settings and display are optional.
         */
        override val descriptor = t1("com.raltetia.network.model.RootSchemaModel", this, 4).apply {
            j("breakpoints", false)
            j("layout", false)
            j("settings", true)
            j("display", true)
        }

        override fun childSerializers(): Array<b<*>> {
            return arrayOf(
                m0(h2.a, j0.a),
                layoutSerializer,
                com.raltevo.android.vhbuildertools.yz.a.c(settingsSerializer),
                com.raltevo.android.vhbuildertools.yz.a.c(displaySerializer),
            )
        }

        /**
         * This returns the same order the constructor receives, so one list of type serializers
         * can be passed straight through.
         */
        override fun typeParametersSerializers(): Array<b<*>> = arrayOf(layoutSerializer, displaySerializer, settingsSerializer)

        override fun serialize(encoder: f, value: Any) {
            value as RootSchemaModel<*, *, *>

            val output: com.raltevo.android.vhbuildertools.a00.d = encoder.c(descriptor)
            val serialDesc: com.raltevo.android.vhbuildertools.zz.e = descriptor

            output.x(serialDesc, 0, m0(h2.a, j0.a), value.breakpoints)
            output.x(serialDesc, 1, layoutSerializer, value.layout)
            // A null optional field is skipped unless output.m(serialDesc) is true. When it is
            // skipped, decoding falls back to the null default.
            if (output.m(serialDesc) || value.settings != null) {
                output.o(serialDesc, 2, settingsSerializer, value.settings)
            }
            if (output.m(serialDesc) || value.display != null) {
                output.o(serialDesc, 3, displaySerializer, value.display)
            }
            output.a(serialDesc)
        }

        override fun deserialize(decoder: e): Any {
            var local0: kotlin.collections.HashMap<String, Float>? = null
            var local1: Layout? = null
            var local2: Settings? = null
            var local3: Display? = null
            var seen1: Int = 0
            val input: com.raltevo.android.vhbuildertools.a00.c = decoder.c(descriptor)

            var index: Int
            // Fields may arrive in any order, and an index of -1 ends the loop. An index outside 0
            // to 3 throws UnknownFieldException.
            while (true) {
                index = input.t(descriptor)
                when (index) {
                    -1 -> {
                        break
                    }

                    0 -> {
                        // Each bit in seen1 records one field that was read: 0x1 is breakpoints,
                        // 0x2 is layout, 0x4 is settings and 0x8 is display.
                        local0 = input.w(descriptor, 0, m0(h2.a, j0.a), local0) as kotlin.collections.HashMap<String, Float>?
                        seen1 = seen1 or 0x1
                    }

                    1 -> {
                        local1 = input.w(descriptor, 1, layoutSerializer, local1) as Layout?
                        seen1 = seen1 or 0x2
                    }

                    2 -> {
                        local2 = input.f(descriptor, 2, settingsSerializer, local2) as Settings
                        seen1 = seen1 or 0x4
                    }

                    3 -> {
                        local3 = input.f(descriptor, 3, displaySerializer, local3) as Display?
                        seen1 = seen1 or 0x8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // The structure is closed only after every field has been read, and before the
            // required-field check.
            input.a(descriptor)
            // breakpoints and layout are required
            if (3 != (seen1 and 3)) {
                // Here the mask 3 covers bits 0x1 and 0x2. For example, if only breakpoints and
                // settings were read, seen1 is 0x5 and 0x5 and 3 gives 1, not 3, so layout is
                // reported as missing.
                s1.k(seen1, 3, descriptor)
            }
            // The !! is reached only after the check has confirmed that breakpoints was read.
            // Layout is cast rather than asserted, so a nullable Layout type may hold null.
            return RootSchemaModel<Layout, Display, Settings>(local0!!, local1 as Layout, local2, local3)
        }
    }

    companion object {
        fun <Layout : Any?, Display : Any?, Settings : Any?> serializer(
            typeSerial0: b<*>,
            typeSerial1: b<*>,
            typeSerial2: b<*>,
        ): b<*> = RootSchemaModelSerializer<Layout, Display, Settings>(typeSerial0, typeSerial1, typeSerial2)
    }
}
