/*
 * Animates the pager to nextPage with the caller's spec and suspends until the scroll ends.
 * nextPage is passed on unchanged.
 */
package com.raltevo.android.vhbuildertools.onboarding

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPage(pagerState: PagerState, nextPage: Int, animationSpec: AnimationSpec<Float>) =
    pagerState.animateScrollToPage(
        nextPage,
        animationSpec = animationSpec
    )
