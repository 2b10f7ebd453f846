package com.raltevo.android.vhbuildertools.sizeguide5;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.bag2.PaymentActionHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.sizeguide.ErrorSizeGuideUiState;
import com.raltevo.android.vhbuildertools.sizeguide.FilterTableUi;
import com.raltevo.android.vhbuildertools.sizeguide.FilterTableUiKt;
import com.raltevo.android.vhbuildertools.sizeguide.LoadedSizeGuideUiState;
import com.raltevo.android.vhbuildertools.sizeguide.LoadingSizeGuideUiState;
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideUiState;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Chooses the size guide body from the UI state: error, loading or loaded. Any other state type
 * throws.
 */
public final class ConditionalContent implements Function2 {
    public final Function0 onRetry;
    public final Function2 onSelect;
    public final SizeGuideUiState state;
    public final AnalyticsService tracker;

    public ConditionalContent(SizeGuideUiState sizeGuideUiState, Function0<Unit> function0, Function2<? super LoadedSizeGuideUiState.Filter, ? super LoadedSizeGuideUiState.Filter.FilterOption, Unit> function2, AnalyticsService analyticsService) {
        this.state = sizeGuideUiState;
        this.onRetry = function0;
        this.onSelect = function2;
        this.tracker = analyticsService;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal linkColor = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        SizeGuideUiState sizeGuideUiState = this.state;
        // Each branch opens its own replace group with a distinct key, so switching state replaces
        // the slots instead of reusing them.
        if (sizeGuideUiState instanceof ErrorSizeGuideUiState) {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startReplaceGroup(-529156362);
            FilterTableUiKt.ErrorState(this.onRetry, composerImpl2, 0);
            composerImpl2.endReplaceGroup();
        } else if (sizeGuideUiState instanceof LoadingSizeGuideUiState) {
            ComposerImpl composerImpl3 = (ComposerImpl) composer;
            composerImpl3.startReplaceGroup(-529151581);
            FilterTableUi.LoadingTable(composerImpl3, 0);
            composerImpl3.endReplaceGroup();
        } else {
            // The state hierarchy is closed. An unknown subtype reaches noWhenBranch, which
            // returns an exception that is thrown here.
            if (!(sizeGuideUiState instanceof LoadedSizeGuideUiState)) {
                throw ExpressionHelpers.INSTANCE.noWhenBranch(-529157582, (ComposerImpl) composer, false);
            }
            ComposerImpl composerImpl4 = (ComposerImpl) composer;
            composerImpl4.startReplaceGroup(-529148765);
            LoadedSizeGuideUiState loadedState = (LoadedSizeGuideUiState) sizeGuideUiState;
            List displayFilters = loadedState.getDisplayFilters();
            List mappedTables = loadedState.getMappedTables();
            // Nested group for the remembered selection handler, closed before the list is drawn.
            composerImpl4.startReplaceGroup(-529143704);
            Function2 onSelect = this.onSelect;
            boolean selectChanged = composerImpl4.changed(onSelect);
            AnalyticsService tracker = this.tracker;
            // The handler is rebuilt if onSelect, tracker or the state instance changes. The
            // bitwise OR evaluates all three checks every time, which keeps the composer's change
            // tracking in step.
            boolean invalid = selectChanged | composerImpl4.changedInstance(tracker) | composerImpl4.changedInstance(sizeGuideUiState);
            Object remembered = composerImpl4.rememberedValue();
            // Rebuild the selection handler when its inputs change or nothing is remembered yet.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // The final 1 selects the handler's size-guide behaviour.
                remembered = new PaymentActionHandler(onSelect, tracker, sizeGuideUiState, 1);
                composerImpl4.updateRememberedValue(remembered);
            }
            Function2 onFilterSelected = (Function2) remembered;
            composerImpl4.endReplaceGroup();
            FilterTableUiKt.FilterAndTableList(displayFilters, mappedTables, onFilterSelected, composerImpl4, 0);
            // Closes the outer loaded-state group. The inner group was closed earlier, keeping
            // start and end calls balanced.
            composerImpl4.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
