package com.raltevo.android.vhbuildertools.onboarding

import com.raltevo.android.vhbuildertools.h0.o
import com.raltevo.android.vhbuildertools.u0.a1

/**
 * Scrolls to the final page, index pageCount minus one; with no pages that target is -1.
 */
suspend fun scrollToLastPage(pagerState: a1, animationSpec: o) =
    pagerState.g(
        pagerState.j() - 1,
        animationSpec = animationSpec
    )
