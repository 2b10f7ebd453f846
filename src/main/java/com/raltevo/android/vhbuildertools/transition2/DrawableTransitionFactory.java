/*
 * Picks a transition from the image's data source. Memory-cache hits get no animation, and every
 * other source shares one cross-fade, built on first need.
 */
package com.raltevo.android.vhbuildertools.transition2;

import com.bumptech.glide.load.DataSource;

public class DrawableTransitionFactory implements TransitionFactory {
    public final int durationMillis;
    public final boolean crossFade;

    public CrossFadeTransition crossFadeTransition;

    public DrawableTransitionFactory(int durationMillis, boolean crossFade) {
        this.durationMillis = durationMillis;
        this.crossFade = crossFade;
    }

    @Override
    public final Transition transitionFor(DataSource dataSource) {
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoTransition.instance;
        }
        // The cross-fade is built on the first request that is not from the memory cache and
        // reused for every later one.
        if (crossFadeTransition == null) {
            crossFadeTransition = new CrossFadeTransition(durationMillis, crossFade);
        }

        return crossFadeTransition;
    }

    public static class TransitionOptions {
        public final int durationMillis;

        public TransitionOptions() {
            // Defaults to 300 milliseconds.
            this(300);
        }

        public TransitionOptions(int durationMillis) {
            this.durationMillis = durationMillis;
        }
    }
}
