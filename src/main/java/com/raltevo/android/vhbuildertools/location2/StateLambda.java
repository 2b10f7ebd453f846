/*
 * A restart lambda for a composable. It stores the two location flags and the caller's changed
 * bits, and each invoke re-runs TextComposables.Content with them and the given Composer.
 */
package com.raltevo.android.vhbuildertools.location2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
    public final boolean $canListenToLocationUpdates;
    public final boolean $fetchingUpdate;
    public final int $$changed;

    public StateLambda(int changed, boolean fetchingUpdate, boolean canListenToLocationUpdates) {
        this.$fetchingUpdate = fetchingUpdate;
        this.$canListenToLocationUpdates = canListenToLocationUpdates;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the lowest bit of the stored flags before updateChangedFlags adjusts them for the
        // restarted call; for example, a stored 6 becomes 7. The Integer argument is unboxed but
        // ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TextComposables.Content(this.$fetchingUpdate, this.$canListenToLocationUpdates, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
