/*
 * Restart block for ComposeUtils.SearchScreen. It stores every argument of one call, the items,
 * the UiState, the select and dismiss callbacks, the modifier and both change-flag words. When the
 * composer restarts that scope, it replays the same call. Its own second argument is read and
 * ignored.
 */
package com.raltevo.android.vhbuildertools.addresssearch;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.raltevo.android.vhbuildertools.coroutines.util.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SearchScreenLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final List<SearchItem> $items;
    public final Modifier $modifier;
    public final Function0<Unit> $onDismiss;
    public final Function1<SearchItem, Unit> $onSelect;
    public final UiState $source;

    /**
     * The argument order here differs from the field order, so callers must pass the list first
     * and the two flag words last.
     */
    public SearchScreenLambda(List list, UiState uiState, Function1 function1, Function0 function0, Modifier modifier3, int i, int i2) {
        this.$items = list;
        this.$source = uiState;
        this.$onSelect = function1;
        this.$onDismiss = function0;
        this.$modifier = modifier3;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is ORed into the first flag word before it goes through updateChangedFlags. The
        // second word is forwarded exactly as it was captured.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier3 = this.$modifier;
        int changed = this.$$changed1;
        ComposeUtils.SearchScreen(this.$items, this.$source, this.$onSelect, this.$onDismiss, modifier3, composer, iUpdateChangedFlags, changed);
        return Unit.INSTANCE;
    }
}
