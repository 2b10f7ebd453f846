/*
 * Holds a single shared ComposableBlock wrapping the field-less MapLinkComposable. It is built
 * once when the class is first loaded, so every user reuses the same block.
 */
package com.raltevo.android.vhbuildertools.collectionpoint;

import com.raltevo.android.vhbuildertools.composition.ComposableBlock;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE;
    public static final ComposableBlock lambda5;

    static {
        final ComposableSingletons composableSingletons = new ComposableSingletons();
        INSTANCE = composableSingletons;
        final MapLinkComposable mapLink = MapLinkComposable.INSTANCE;
        lambda5 = new ComposableBlock(1053650424, false, mapLink);
    }
}
