/*
 * Composes one onboarding page for a given page index. It builds a graphics-layer block from
 * pagerState and page and keeps it in the composition between recompositions. It then passes a
 * graphicsLayer modifier and the page's OnboardingPageContent to x.d. The block is rebuilt only
 * when pagerState or page is reported as changed. startReplaceGroup and endReplaceGroup must stay
 * paired around that remember logic.
 */
package com.raltevo.android.vhbuildertools.onboarding

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import com.raltevo.android.vhbuildertools.scaffold.x
import androidx.compose.runtime.Composer.Companion
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.u0.a1
import com.raltevo.android.vhbuildertools.u0.s0
import com.raltevo.android.vhbuildertools.z1.t
import com.raltevo.android.vhbuildertools.u40.h as PageGraphicsLayer
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingItem

class OnboardingPager (
    private val pagerState: a1,
    private val items: List<OnboardingItem>
) : Function4<s0, Int, Composer, Int, Unit> {
    override fun invoke(
        pagerScope: s0,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startReplaceGroup(-842726327)
        val pagerStateChanged = composerImpl.changed(pagerState)
        // The page flags are changed and 0x30. If changed is 0x20, the flags equal 32, so the page
        // counts as changed. If changed is 0, then 0 xor 0x30 = 48 > 32, so the composer is asked
        // whether page changed.
        val invalid = ((changed and 0x70 xor 0x30) > 32 && composerImpl.changed(page) || (changed and 0x30) == 32) or pagerStateChanged
        // The graphics layer block is remembered per pager state and page
        var layerBlock = composerImpl.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, so the first composition always
        // creates the block.
        if (invalid || layerBlock === Composer.Empty) {
            layerBlock = PageGraphicsLayer(pagerState, page, 1)
            composerImpl.updateRememberedValue(layerBlock)
        }
        composerImpl.endReplaceGroup()
        @Suppress("UNCHECKED_CAST")
        x.d(
            Modifier.graphicsLayer(layerBlock as (GraphicsLayerScope) -> Unit),
            null,
            0f,
            t.c(1725837291, OnboardingPageContent(items, page), composerImpl),
            composerImpl,
            30
        )
    }
}
