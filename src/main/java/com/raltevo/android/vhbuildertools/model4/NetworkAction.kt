package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.b00.s1
import com.raltevo.android.vhbuildertools.xz.b

@com.raltevo.android.vhbuildertools.xz.j
enum class NetworkAction {
    Url,
    CaptureOnly;

    companion object {
        fun serializer(): com.raltevo.android.vhbuildertools.xz.b<*> {
            return cachedSerializerDelegate.value
        }

        /**
         * PUBLICATION lets several threads run the builder at once; only one result is kept and
         * shared.
         */
        private val cachedSerializerDelegate = lazy(
            LazyThreadSafetyMode.PUBLICATION,
            fun(): b<*> {
                // Names follow values() order; keep both in step.
                return s1.e(
                    "com.raltetia.network.model.NetworkAction",
                    values(),
                    arrayOf("Url", "CaptureOnly"),
                    arrayOf(null, null)
                )
            }
        )
    }
}
