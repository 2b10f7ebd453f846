/*
 * Stateless semantics lambda that hands the received f0 straight to d0.a, with nothing captured.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import com.raltevo.android.vhbuildertools.j3.d0
import com.raltevo.android.vhbuildertools.j3.f0

internal object ScreenContent1 : (f0) -> Unit {
    override fun invoke(semantics: f0) {
        d0.a(semantics)
    }
}
