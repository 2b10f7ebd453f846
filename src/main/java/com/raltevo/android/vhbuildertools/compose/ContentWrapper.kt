/*
 * Wraps composable content so that it runs inside the Android composition locals of the owning
 * composition's view. When the composer reports nothing changed and allows skipping, the content
 * is not run at all.
 */
package com.raltevo.android.vhbuildertools.compose

import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.runtime.RuntimeLocals

class ContentWrapper(
    private val owner: WrappedComposition,
    private val content: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            RuntimeLocals.current
            // Passing 0 as the changed flags marks every argument as uncertain, so the callee
            // cannot skip on their account. The owner's composeView is the view that the provided
            // locals are built from.
            ProvideAndroidCompositionLocals(owner.composeView, content, composer, 0)
        }
    }
}
