/*
 * Function2 that calls one of two composables again with arguments it captured, choosing by mode.
 * Mode 0 draws a filter group section through FilterGroupSection.renderFilterGroup; every other
 * mode draws the sort options panel. The constructor stores the target, argument, callback and
 * changed flags, and invoke replays the call with the composer it is given.
 */
package com.raltevo.android.vhbuildertools.filter2;

import com.raltevo.android.vhbuildertools.compose.ChangedFlags;
import com.raltevo.android.vhbuildertools.filter.SortOptionsKt;
import com.raltevo.android.vhbuildertools.plp.SearchViewModel;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse;

public final class FilterLambda implements Function2 {
    public final int mode;
    public final Object target;
    public final Object argument;
    public final Function1 callback;
    /**
     * The changed flags captured from the original call. They are reused each time invoke runs.
     */
    public final int changedFlags;

    public FilterLambda(Object target, Object argument, Function1 callback, int changedFlags, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentMode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (currentMode) {
            case 0:
                // Sets bit 0 of the stored flags and runs the result through ChangedFlags.update
                // before passing it to the composable.
                int flags = ChangedFlags.update(this.changedFlags | 1);
                // target and argument are cast according to mode: FilterGroup and Function0 here,
                // SearchViewModel and List in the default branch. A mode that does not match the
                // captured types throws ClassCastException.
                SearchProductsResponse.FilterGroup filterGroup = (SearchProductsResponse.FilterGroup) this.target;
                Function0 function0 = (Function0) this.argument;
                Function1 filterCallback = this.callback;
                FilterGroupSection.renderFilterGroup(filterGroup, function0, filterCallback, composer, flags);
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 ends up here, so values such as 1 or 7 all draw the sort
                // options panel.
                int sortFlags = ChangedFlags.update(this.changedFlags | 1);
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                List list = (List) this.argument;
                Function1 sortCallback = this.callback;
                SortOptionsKt.SortOptionsPanel(searchViewModel, list, sortCallback, composer, sortFlags);
                return Unit.INSTANCE;
        }
    }
}
