/*
 * Animates the pager to its last page with the caller's animation spec and suspends until the
 * scroll ends.
 */
package com.raltevo.android.vhbuildertools.onboarding

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.pager.PagerState

/**
 * The target is pageCount - 1, so with 4 pages it is index 3.
 */
suspend fun scrollToLastPage(pagerState: PagerState, animationSpec: AnimationSpec<Float>) =
    pagerState.animateScrollToPage(
        pagerState.pageCount - 1,
        animationSpec = animationSpec
    )
