/*
 * Builds a modifier inside a replaceable group. It reads the current View, remembers one
 * BooleanRef in the group's slot, and attaches a ViewVisibilityObserver through
 * onGloballyPositioned. The callback then gets the identifier and the new state each time
 * visibility crosses the half-area mark.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltevo.android.vhbuildertools.uimodel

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
        composer.startReplaceableGroup(-239984126)

        // Get the current view from the Composition's context
        val view = composer.consume(LocalView)

        // The flag is remembered across invocations, so it keeps its last visibility state.
        val ref = composer.rememberedValue().let {
            // On the first pass the slot holds Composer.Empty, so a new ref is stored there. Later
            // passes get that same ref back, which keeps the last reported state between
            // recompositions.
            if (it === androidx.compose.runtime.Composer.Empty) Ref.BooleanRef().also { r -> composer.updateRememberedValue(r) } else it as Ref.BooleanRef
        }
        val result = modifier.onGloballyPositioned(
            ViewVisibilityObserver(
                view = view,
                visibility = ref,
                callback = callback,
                identifier = identifier
            )
        )
        composer.endReplaceGroup()
        return result
    }
}
