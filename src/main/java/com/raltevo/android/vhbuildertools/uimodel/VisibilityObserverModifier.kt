package com.raltevo.android.vhbuildertools.uimodel

import android.view.View
import androidx.compose.ui.platform.LocalView
import kotlin.jvm.internal.Ref

class VisibilityObserverModifier(
    private val callback: (Int, Boolean) -> Unit,
    private val identifier: Int
) : (com.raltevo.android.vhbuildertools.d2.p, com.raltevo.android.vhbuildertools.r1.n, Int) -> com.raltevo.android.vhbuildertools.d2.p {

    override fun invoke(
        modifier: com.raltevo.android.vhbuildertools.d2.p,
        composer: com.raltevo.android.vhbuildertools.r1.n,
        changed: Int
    ): com.raltevo.android.vhbuildertools.d2.p {
        val composerImpl = composer as com.raltevo.android.vhbuildertools.r1.p
        // This group is closed by t(false) below; the two calls must stay paired.
        composerImpl.c0(-239984126)

        // Get the current view from the Composition's context
        val view = composerImpl.l(LocalView) as View

        // A new flag is made on every invocation, so each one starts as not visible.
        val ref = Ref.BooleanRef()
        // The observer gets the shared flag so it can tell when the visibility state changes.
        val result = androidx.compose.ui.layout.a.d(
            modifier,
            ViewVisibilityObserver(
                view = view,
                visibility = ref,
                callback = callback,
                identifier = identifier
            )
        )
        composerImpl.t(false)
        return result
    }
}
