@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltevo.android.vhbuildertools.uimodel

import android.view.View
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import kotlin.jvm.internal.Ref

class VisibilityObserverModifier(
    private val callback: (Int, Boolean) -> Unit,
    private val identifier: Int
) : (androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Int) -> androidx.compose.ui.Modifier {

    override fun invoke(
        modifier: androidx.compose.ui.Modifier,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ): androidx.compose.ui.Modifier {
        val composerImpl = composer as androidx.compose.runtime.Composer
        // This group is closed by t(false) below; the two calls must stay paired.
        composerImpl.startReplaceableGroup(-239984126)

        // Get the current view from the Composition's context
        val view = composerImpl.consume(LocalView) as View

        // A new flag is made on every invocation, so each one starts as not visible.
        val ref = Ref.BooleanRef()
        // The observer gets the shared flag so it can tell when the visibility state changes.
        val result = modifier.onGloballyPositioned(
            ViewVisibilityObserver(
                view = view,
                visibility = ref,
                callback = callback,
                identifier = identifier
            )
        )
        composerImpl.endReplaceGroup()
        return result
    }
}
