package com.raltevo.android.vhbuildertools.onboarding

import com.raltevo.android.vhbuildertools.h0.o
import com.raltevo.android.vhbuildertools.u0.a1

/**
 * Scrolls to nextPage with the given animation; the index is passed on as is, without clamping.
 */
suspend fun scrollToPage(pagerState: a1, nextPage: Int, animationSpec: o) =
    pagerState.g(
        nextPage,
        animationSpec = animationSpec
    )
