/*
 * Compose content callback that calls ProductListScreenKt.ProductListScreen with a PlpUiState,
 * sixteen other captured arguments and two changed-flag words. It follows the same pattern as
 * ScreenContentWrapper: the integer Compose passes is read and discarded, every field is copied to
 * a local, and the call uses constructor order.
 */
package com.raltevo.android.vhbuildertools.plp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SectionContentWrapper implements Function2 {
    public final boolean enabled;
    public final String title;
    public final boolean visible;
    /**
     * General PlpUiState rather than LoadedState, so this wrapper accepts whatever state the
     * screen is in.
     */
    public final PlpUiState state;
    public final Function0 onSecondary;
    public final Function0 onPrimary;
    public final Function0 onClose;
    public final Function2 header;
    public final Function1 onSwipe;
    public final Function1 onSelected;
    public final Function1 onDismiss;
    public final Function0 onBack;
    public final Function4 bodyContent;
    public final String subtitle;
    public final Function1 onChanged;

    /**
     * Only the first word gets its lowest bit set, so flags of 2 and 2 reach updateChangedFlags as
     * 3 and 2.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public final Function0 onRefresh;
    public final com.raltevo.android.vhbuildertools.pz.t2 topBar;

    /**
     * Nineteen parameters with runs of same-typed callbacks (three Function0, then four Function1
     * after header, then two Function0); callers must keep this order because a swap still
     * compiles.
     */
    public SectionContentWrapper(PlpUiState state,
                                 String title, boolean enabled, com.raltevo.android.vhbuildertools.pz.t2 topBar,
                                 boolean visible, String subtitle,
                                 Function0 onBack, Function0 onClose, Function0 onRefresh,
                                 Function2 header,
                                 Function1 onSelected, Function1 onChanged, Function1 onDismiss, Function1 onSwipe, Function0 onPrimary, Function0 onSecondary,
                                 Function4 bodyContent, int changedFlags, int changedFlags2) {
        this.state = state;
        this.title = title;
        this.enabled = enabled;
        this.topBar = topBar;
        this.visible = visible;
        this.subtitle = subtitle;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onRefresh = onRefresh;
        this.header = header;
        this.onSelected = onSelected;
        this.onChanged = onChanged;
        this.onDismiss = onDismiss;
        this.onSwipe = onSwipe;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.bodyContent = bodyContent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Number) integer).intValue();
        PlpUiState state = this.state;
        String title = this.title;
        boolean enabled = this.enabled;
        com.raltevo.android.vhbuildertools.pz.t2 topBar = this.topBar;
        boolean visible = this.visible;
        String subtitle = this.subtitle;
        Function0 onBack = this.onBack;
        Function0 onClose = this.onClose;
        Function0 onRefresh = this.onRefresh;
        Function2 header = this.header;
        Function1 onSelected = this.onSelected;
        Function1 onChanged = this.onChanged;
        Function1 onDismiss = this.onDismiss;
        Function1 onSwipe = this.onSwipe;
        Function0 onPrimary = this.onPrimary;
        Function0 onSecondary = this.onSecondary;
        Function4 bodyContent = this.bodyContent;
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The composer comes after all captured arguments and before the two updated flag words.
        ProductListScreenKt.ProductListScreen(state, title, enabled, topBar, visible, subtitle, onBack, onClose, onRefresh, header, onSelected, onChanged, onDismiss, onSwipe, onPrimary, onSecondary, bodyContent, composer2, updatedFlags, updatedFlags2);

        return Unit.INSTANCE;
    }
}
