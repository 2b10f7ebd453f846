/*
 * A no-argument callback that starts a page scroll without waiting for it. invoke builds a
 * ScrollToPageBlock from the saveable state holder, the target index and the animation spec,
 * launches it in the stored coroutine scope, and returns Unit at once.
 */
package com.raltevo.android.vhbuildertools.onboarding;

import com.raltevo.android.vhbuildertools.animationcore.AnimationSpec;
import com.raltevo.android.vhbuildertools.coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchScrollAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final SaveableStateHolder saveableStateHolder;
    public final int index;
    public final AnimationSpec pagerState;

    public LaunchScrollAction(CoroutineScope coroutineScope, SaveableStateHolder saveableStateHolder, int index, AnimationSpec pagerState) {
        this.coroutineScope = coroutineScope;
        this.saveableStateHolder = saveableStateHolder;
        this.index = index;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.coroutineScope;
        SaveableStateHolder holder = this.saveableStateHolder;
        int i = this.index;
        AnimationSpec spec = this.pagerState;
        // A fresh block is built on each invoke, so repeated calls launch separate coroutines
        // rather than reusing one.
        ScrollToPageBlock block = new ScrollToPageBlock(holder, i, spec, null);
        CoroutineBuilders.launch(coroutineScope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
