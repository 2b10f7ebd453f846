/*
 * Calls again one of eleven composables that take no data arguments, passing only a Composer and
 * the stored changed mask, with the target chosen by classId. invoke casts its first argument to
 * Composer, reads and drops the second, and calls the chosen composable with updateChangedFlags
 * applied to the mask with bit 0 set. Values 0 to 9 each pick their own target, and every other
 * value falls through to FilterScreenKt.FilterRoute. Instances hold no other state, so two
 * wrappers with the same classId and mask behave the same way.
 */
package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.expandable.ExpandableContentKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.common.ComposeUtils;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.reviews2.ProgressHeader;
import com.raltevo.android.vhbuildertools.plp.ProductListScreenKt;
import com.raltevo.android.vhbuildertools.filter.FilterScreenKt;
import com.raltevo.android.vhbuildertools.sizeguide.FilterTableUi;
import com.raltevo.android.vhbuildertools.binding.BindingAdapters;
import com.raltevo.android.vhbuildertools.resources.StringResources;

import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntArgComposable implements Function2 {
    /**
     * No range check is made: 10, 42 and -1 all reach the default case rather than failing.
     */
    public final int classId;
    /**
     * Reused on every call; because the OR with 1 only ever sets a bit, repeated calls pass the
     * same value, so a mask of 0 always arrives as updateChangedFlags(1).
     */
    public final int changedFlags;

    public IntArgComposable(int changedFlags, int classId) {
        this.classId = classId;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // The changed argument is unboxed in every case but never used, so the outcome depends
        // only on classId and changedFlags; a non-Integer argument throws ClassCastException
        // before the composable is called.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                CreditScreens.DateOfBirthError(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                FilterTableUi.LoadingTable(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Cases 2, 5 and 8 all call a method named Content but on different classes, so
                // swapping their classIds changes what is drawn.
                BindingAdapters.Content(composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                PdpProductDetailsBottomSheetContentKt.LineBreak(composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ExpandableContentKt.ExpandableDivider(composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Cases 5 and 6 differ only in calling Content versus SecondaryContent on
                // StringResources.
                StringResources.Content(composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                StringResources.SecondaryContent(composer7, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ProgressHeader.Divider(composer8, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ComposeUtils.Content(composer9, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ProductListScreenKt.NoMoreItemsLabel(composer10, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer11 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                FilterScreenKt.FilterRoute(composer11, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
