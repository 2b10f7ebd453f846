/*
 * Chooses a Transition for a given Glide data source.
 */
package com.raltevo.android.vhbuildertools.transition2;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory{
    Transition transitionFor(DataSource dataSource);
}
