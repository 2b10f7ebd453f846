/*
 * Transition that leaves the target view untouched and reports false. Its nested factory returns
 * that one shared instance for every data source.
 */
package com.raltevo.android.vhbuildertools.transition2;

import com.bumptech.glide.load.DataSource;
import com.raltevo.android.vhbuildertools.target.AnimatableImageViewTarget;

public class NoTransition implements Transition {
    public static final NoTransition instance = new NoTransition();
    public static final NoTransitionFactory factory = new NoTransitionFactory();

    @Override
    public final boolean transition(Object current, AnimatableImageViewTarget target) {
        return false;
    }

    public static class NoTransitionFactory implements TransitionFactory {

        @Override
        public final Transition transitionFor(DataSource dataSource) {
            return instance;
        }
    }
}
