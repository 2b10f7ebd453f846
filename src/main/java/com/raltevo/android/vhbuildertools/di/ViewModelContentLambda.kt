/*
 * Callable wrapper that, when invoked with a composer, hands the stored factory and content to
 * IntervalTimer.provide, passing updateChangedFlags applied to the stored changed value with its
 * lowest bit set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.raltevo.android.vhbuildertools.di

import com.raltevo.android.vhbuildertools.compose.ComposeContext
import com.raltevo.android.vhbuildertools.ui.IntervalTimer

class ViewModelContentLambda(
    private val viewModelFactory: Tag,
    private val content: (ComposeContext, Int) -> Unit,
    private val changed: Int,
) : (ComposeContext, Int) -> Unit {

    override operator fun invoke(composer: ComposeContext, flags: Int) {
        IntervalTimer.provide(viewModelFactory, content, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
    }
}
