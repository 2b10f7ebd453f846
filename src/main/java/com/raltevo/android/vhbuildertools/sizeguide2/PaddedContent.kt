/*
 * Composable content lambda that lays out the size guide screen inside a Box padded by the insets
 * it receives. It emits a single UI node by hand, setting its measure policy, composition locals,
 * key hash and modifier, then composes SizeGuideScreen as that node's child with a remembered
 * selection callback and the retry callback.
 */
package com.raltevo.android.vhbuildertools.sizeguide2

import androidx.compose.foundation.layout.padding
import com.raltevo.android.vhbuildertools.composables.currentCompositeKeyHash
import com.raltevo.android.vhbuildertools.composables.invalidApplier
import com.raltevo.android.vhbuildertools.layout.PaddingValues
import com.raltevo.android.vhbuildertools.layout.maybeCachedBoxMeasurePolicy
import com.raltevo.android.vhbuildertools.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideDefaults
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideScreen
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.ui.materializeModifier
import com.raltevo.android.vhbuildertools.updater.updateCompositeKeyHash

class PaddedContent(
    val state: SizeGuideDefaults,
    val onSizeGuideSelected: Function1<FilterConfig, Unit>,
    val onRetry: Function0<Unit>
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not reported whether padding changed, the composer is asked: 4 marks
        // it as changed, 2 as unchanged.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as Composer).changed(padding)) 4 else 2)
        }
        // Skips only when the masked bits equal 18; for example changed = 0 with unchanged padding
        // gives dirty = 2, which masks to 2 and does not skip.
        if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Box node padded by the scaffold insets
        val modifier = Modifier.padding(padding)
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = currentCompositeKeyHash(composer)
        val composerImpl = composer as Composer
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = materializeModifier(modifier, composer)
        val factory = ComposeUiNode.Constructor
        if (composerImpl.applier == null) {
            invalidApplier()
        }
        // startReusableNode opens the node that endNode closes at the end; a new node is created
        // while inserting, otherwise the existing one is reused.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written on first insertion or when it differs from the remembered value,
        // so an unchanged hash costs no update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.set(composer, materialized, ComposeUiNode.SetModifier)

        // Remembered selection callback, recreated when the callback changes
        composerImpl.startReplaceGroup(-376619432)
        val onSelected = onSizeGuideSelected
        val selectionChanged = composerImpl.changed(onSelected)
        var remembered = composerImpl.rememberedValue()
        // Keeping one lambda instance until the callback changes gives SizeGuideScreen a stable
        // parameter across recompositions.
        if (selectionChanged || remembered === Composer.Empty) {
            remembered = { sizeGuide: FilterConfig -> onSelected(sizeGuide) }
            composerImpl.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onSelect = remembered as (FilterConfig) -> Unit
        composerImpl.endReplaceGroup()
        SizeGuideScreen(state, null, null, false, onSelect, onRetry, composer, 0, 14)
        composerImpl.endNode()
    }
}
