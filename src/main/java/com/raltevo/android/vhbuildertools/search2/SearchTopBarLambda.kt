/*
 * Composable body that shows an AlertDialog with two actions. Each action is remembered in its own
 * replace group, so the same instances are passed on every recomposition instead of new lambdas.
 */
package com.raltevo.android.vhbuildertools.search2

import com.raltevo.android.vhbuildertools.debug.LambdaDispatcher
import com.raltevo.android.vhbuildertools.dialogs.AlertDialog
import com.raltevo.android.vhbuildertools.outline.ComposerOutlines
import androidx.compose.runtime.Composer

object SearchTopBarLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            // The keys of the two groups keep their remembered slots apart.
            composerImpl.startReplaceGroup(-499624021)
            var firstAction = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // Remember each action once per composition slot.
            if (firstAction === empty) {
                // The slot is empty only on first composition, so the dispatcher is made and
                // stored just once.
                firstAction = LambdaDispatcher(9)
                composerImpl.updateRememberedValue(firstAction)
            }
            val onFirst = firstAction as () -> Unit
            // Closes the first group, opens the second, and reads that group's remembered value,
            // which is Empty on first composition.
            var secondAction = ComposerOutlines.endAndStartGroup(-499622517, composerImpl, false)
            if (secondAction === empty) {
                secondAction = LambdaDispatcher(10)
                composerImpl.updateRememberedValue(secondAction)
            }
            val onSecond = secondAction as () -> Unit
            composerImpl.endReplaceGroup()
            // Both remembered actions go to the dialog after the groups are closed.
            AlertDialog(onFirst, onSecond, null, composerImpl, 54)
        }
    }
}
