/*
 * Resolves one LocalLifecycleOwner key when the object initializes. It uses the Compose UI key
 * found by reflection, or else p4(LocalLifecycleOwnerFallback).
 */
package com.raltevo.android.vhbuildertools.lifecycle2

import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.r1.k2
import com.raltevo.android.vhbuildertools.r1.p4

internal object LocalLifecycleOwnerKey {

    /**
     * Must stay declared above LocalLifecycleOwner: initializers run in order, so placed below it,
     * this would still be null there.
     */
    private val LocalLifecycleOwnerV282 = findLocalLifecycleOwner()

    // Looks up the Compose UI LocalLifecycleOwner by reflection; a deprecated or missing one yields null
    private fun findLocalLifecycleOwner() = runCatching {
        val cl = LifecycleOwner::class.java.classLoader!!
        val Kt = cl.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val getLocalLifecycleOwner = Kt.getMethod("getLocalLifecycleOwner")

        if (getLocalLifecycleOwner.annotations.any { it is Deprecated }) return@runCatching null

        // The getter is static, so the receiver is null. The as? cast checks only the erased k2
        // type.
        getLocalLifecycleOwner.invoke(null) as? k2<LifecycleOwner>
    }.getOrNull()

    val LocalLifecycleOwner: k2<LifecycleOwner> = LocalLifecycleOwnerV282 ?: p4(LocalLifecycleOwnerFallback)
}
