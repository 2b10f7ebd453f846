/*
 * Function2 that, by switching_field, calls BottomSheetHost.show for 0, actions.content for 1 and
 * 2, or ExitConfirmation.showExitConfirmation for any other value, each with the given Composer,
 * and returns Unit. Every path first sets bit 0 of the stored changed value and passes it through
 * updateChangedFlags.
 */
package com.raltevo.android.vhbuildertools.manualaddress;

import com.raltevo.android.vhbuildertools.navigation3.ItemActions;
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetHost;
import com.raltevo.android.vhbuildertools.creditexit.ExitConfirmation;
import com.raltevo.android.vhbuildertools.mz.m;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressComposableWrapper implements Function2 {
    public final int switching_field;
    public final ItemActions actions;
    public final int changed;

    /**
     * Argument order differs from field order: changed comes second and switching_field third, so
     * swapping them at a call site picks another branch.
     */
    public AddressComposableWrapper(ItemActions itemActions, int changed, int switching_field) {
        this.switching_field = switching_field;
        this.actions = itemActions;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        // Each variant re-invokes its composable with the updated change flags.
        switch (this.switching_field) {
            case 0 : {
                // getClass() throws NullPointerException on a null Integer, as intValue() does in
                // the next branch, so a null second argument fails before anything is composed.
                integer.getClass();
                // For example, a stored changed of 6 becomes 7 before updateChangedFlags. A value
                // that already has bit 0 set, such as 5, stays the same.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BottomSheetHost.show(this.actions, composer, flags);
                return Unit.INSTANCE;
            }
            case 1 :
            case 2 : {
                integer.intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.actions.content(composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                integer.getClass();
                int changedFlags = this.changed | 1;
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags);
                ExitConfirmation.showExitConfirmation(this.actions, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
