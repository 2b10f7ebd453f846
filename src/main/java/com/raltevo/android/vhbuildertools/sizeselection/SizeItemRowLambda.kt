/*
 * Renders one lazy grid cell: it takes the Size at index, marks it recommended when its name
 * equals recommendedSize and emits SizeItem with a remembered click action.
 */
package com.raltevo.android.vhbuildertools.sizeselection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

// Lazy grid item content that shows one size and marks whether it is the recommended one.
class SizeItemRowLambda(
    private val items: Array<Any?>,
    private val recommendedSize: String?,
    private val onSizeClick: Function1<*, *>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val dirty = if ((changed and 6) == 0) {
            (if ((composer as Composer).changed(lazyItem)) 4 else 2) or changed
        } else {
            changed
        }
        val dirtyAll = if ((changed and 0x30) == 0) {
            dirty or (if ((composer as Composer).changed(index)) 32 else 16)
        } else {
            dirty
        }
        // 146 is 2 + 16 + 128: scope and index unchanged plus a 128 bit that only the caller's
        // changed can set; with changed 0 and both unchanged the mask is 18, so the cell
        // recomposes.
        if ((dirtyAll and 0x93) == 146 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            // items must hold ProductDetails.Size values at every index reached here, or this cast
            // fails.
            val size = items[index] as ProductDetails.Size
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-1914520854)
            val isRecommended = size.name == recommendedSize
            composerImpl.startReplaceGroup(-1862870133)
            val invalid = composerImpl.changed(onSizeClick) or composerImpl.changedInstance(size)
            var onClick = composerImpl.rememberedValue()
            // The click action is rebuilt only when onSizeClick or the size instance changes.
            if (invalid || onClick === Composer.Empty) {
                onClick = SizeClickAction(onSizeClick, size)
                composerImpl.updateRememberedValue(onClick)
            }
            composerImpl.endReplaceGroup()
            SizeItem(size, isRecommended, onClick as Function0<*>, composerImpl, 0)
            composerImpl.endReplaceGroup()
        }
    }
}
