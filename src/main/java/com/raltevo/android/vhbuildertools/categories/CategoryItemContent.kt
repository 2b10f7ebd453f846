/*
 * Renders one category entry for a given index: it reads the category at position p2, remembers a
 * click action bound to that category and onItemClick, and passes both to ShopActivity1. The
 * changed flags in p4 are widened with this call's own checks of p1 and p2, and the whole body is
 * skipped when those flags and the composer allow it.
 */
package com.raltevo.android.vhbuildertools.categories

import com.raltevo.android.vhbuildertools.r0.d
import androidx.compose.runtime.Composer.Companion
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig

class CategoryItemContent(
    private val items: List<ActCategoriesConfig.ShopCategory>,
    private val onItemClick: (ActCategoriesConfig.ShopCategory) -> Unit
) : Lambda<Unit>(4), Function4<d, Int, Composer, Int, Unit> {
    override fun invoke(p1: d, p2: Int, p3: Composer, p4: Int) {
        // When the bits under mask 6 in p4 are clear, changed(p1) decides the flag: 4 if p1
        // differs from the last pass, 2 if not.
        val changed = if ((p4 and 6) == 0) (if ((p3 as Composer).changed(p1)) 4 else 2) or p4 else p4
        val changedWithIndex = if ((p4 and 0x30) == 0) changed or (if ((p3 as Composer).changed(p2)) 32 else 16) else changed
        // Skips only when the masked flags equal 146; with p4 = 0 and nothing changed the flags
        // are 2 or 16 = 18, so the body still runs.
        if ((changedWithIndex and 0x93) == 146 && (p3 as Composer).skipping) {
            (p3 as Composer).skipToGroupEnd()
        } else {
            // An index outside items throws IndexOutOfBoundsException here.
            val category = items[p2]
            val composer = p3 as Composer
            composer.startReplaceGroup(279854618)
            composer.startReplaceGroup(840313809)
            // remembered click callback, recreated when its inputs change
            val inputsChanged = composer.changed(onItemClick) or composer.changedInstance(category)
            var onClick = composer.rememberedValue()
            // Composer.Empty marks an empty slot, so the first composition always builds the click action.
            if (inputsChanged || onClick === Composer.Empty) {
                onClick = CategoryClickAction(onItemClick, category)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val function = onClick as () -> Unit
            // Closes the inner group before ShopActivity1 runs; the outer group is closed only
            // after it, so the start and end calls stay paired.
            composer.endReplaceGroup()
            ShopActivity1(category, function, composer, 0)
            composer.endReplaceGroup()
        }
    }
}
