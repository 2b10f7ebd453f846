/*
 * Compose content callback that calls ProductListScreenKt.ProductListContent with a loaded PLP
 * state, fourteen other captured arguments and two changed-flag words. invoke reads and discards
 * the integer Compose passes, copies each field into a local, and makes one call with them in the
 * order the constructor takes them.
 */
package com.raltevo.android.vhbuildertools.plp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ScreenContentWrapper implements Function2 {
    public final Function2 content;
    public final boolean enabled;
    public final com.raltevo.android.vhbuildertools.pz.v1 shape;
    public final boolean selected;
    public final boolean expanded;
    public final String title;
    public final Function0 onClick;
    public final Function1 onSwipe;
    public final Function1 onDismiss;
    /**
     * First changed-flag word; its lowest bit is set before updateChangedFlags, so 4 reaches it as
     * 5.
     */
    public final int changedFlags;
    /**
     * Second changed-flag word, passed to updateChangedFlags without that extra bit, so 4 stays 4.
     */
    public final int changedFlags2;
    public final Function0 onTrailing;
    public final Function4 overlay;
    public final Function1 onIconReposition;
    public final Function1 onCloseTab;
    public final Function0 onBack;
    /**
     * Typed as LoadedState, so this wrapper can only be built with loaded content;
     * SectionContentWrapper takes the general PlpUiState instead.
     */
    public final PlpUiState.LoadedState state;

    /**
     * Seventeen parameters, several sharing a type (two booleans, four Function1 in a row, two
     * Function0); callers must keep this order because a swapped same-typed pair still compiles.
     */
    public ScreenContentWrapper(PlpUiState.LoadedState state,
                                boolean enabled, com.raltevo.android.vhbuildertools.pz.v1 shape,
                                boolean selected, boolean expanded,
                                String title, Function0 onClick,
                                Function2 content, Function1 onIconReposition, Function1 onCloseTab, Function1 onSwipe, Function1 onDismiss, Function0 onBack, Function0 onTrailing, Function4 overlay, int changedFlags, int changedFlags2) {
        this.state = state;
        this.enabled = enabled;
        this.shape = shape;
        this.selected = selected;
        this.expanded = expanded;
        this.title = title;
        this.onClick = onClick;
        this.content = content;
        this.onIconReposition = onIconReposition;
        this.onCloseTab = onCloseTab;
        this.onSwipe = onSwipe;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.onTrailing = onTrailing;
        this.overlay = overlay;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Number) integer).intValue();
        PlpUiState.LoadedState state = this.state;
        boolean enabled = this.enabled;
        com.raltevo.android.vhbuildertools.pz.v1 shape = this.shape;
        boolean selected = this.selected;
        boolean expanded = this.expanded;
        String title = this.title;
        Function0 onClick = this.onClick;
        Function2 content = this.content;
        Function1 onIconReposition = this.onIconReposition;
        Function1 onCloseTab = this.onCloseTab;
        Function1 onSwipe = this.onSwipe;
        Function1 onDismiss = this.onDismiss;
        Function0 onBack = this.onBack;
        Function0 onTrailing = this.onTrailing;
        Function4 overlay = this.overlay;
        ProductListScreenKt.ProductListContent(state, enabled, shape, selected, expanded, title, onClick, content, onIconReposition, onCloseTab, onSwipe, onDismiss, onBack, onTrailing, overlay, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));

        return Unit.INSTANCE;
    }
}
