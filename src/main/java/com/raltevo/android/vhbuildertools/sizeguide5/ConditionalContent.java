/*
 * Composable body for the size guide. It chooses what to show from the runtime type of the
 * captured UI state: an error view with retry, a loading table, or the filters and tables of a
 * loaded guide. Each branch sits in its own replace group, so switching states replaces the
 * emitted content. In the loaded branch, the filter-selection handler is remembered across
 * recompositions and rebuilt only when its inputs change.
 */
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

public final class ConditionalContent implements Function2 {
    /**
     * Used only in the error branch, where ErrorState receives it as the retry action.
     */
    public final Function0 onRetry;
    /**
     * Never called here directly; it is wrapped, together with the tracker and state, into the
     * remembered selection handler.
     */
    public final Function2 onSelect;
    /**
     * Fixed at construction; its runtime type alone decides which of the three branches renders.
     */
    public final SizeGuideUiState state;
    public final AnalyticsService tracker;

    public ConditionalContent(SizeGuideUiState state, Function0<Unit> onRetry, Function2<? super LoadedSizeGuideUiState.Filter, ? super LoadedSizeGuideUiState.Filter.FilterOption, Unit> onSelect, AnalyticsService tracker) {
        this.state = state;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Standard skip check: low two bits equal to 2 while the composer is skipping means the
        // whole body is skipped for this pass.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal inspectionTables = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        SizeGuideUiState sizeGuideUiState = this.state;
        if (sizeGuideUiState instanceof ErrorSizeGuideUiState) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-529156362);
            FilterTableUiKt.ErrorState(this.onRetry, composerImpl, 0);
            composerImpl.endReplaceGroup();
        } else if (sizeGuideUiState instanceof LoadingSizeGuideUiState) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-529151581);
            FilterTableUi.LoadingTable(composerImpl, 0);
            composerImpl.endReplaceGroup();
        } else {
            if (!(sizeGuideUiState instanceof LoadedSizeGuideUiState)) {
                // Any SizeGuideUiState subtype other than the three handled ones reaches here; the
                // helper's exception is thrown, so such a state never renders.
                throw ExpressionHelpers.INSTANCE.noWhenBranch(-529157582, (ComposerImpl) composer, false);
            }
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-529148765);
            LoadedSizeGuideUiState loadedState = (LoadedSizeGuideUiState) sizeGuideUiState;
            // Filters and tables are read from the loaded state and passed unchanged to
            // FilterAndTableList.
            List displayFilters = loadedState.getDisplayFilters();
            List mappedTables = loadedState.getMappedTables();
            // A nested group surrounds only the remember logic, so its slot reads stay separate
            // from the table rendering.
            composerImpl.startReplaceGroup(-529143704);
            Function2 onSelect = this.onSelect;
            boolean selectChanged = composerImpl.changed(onSelect);
            AnalyticsService tracker = this.tracker;
            // Uses the non-short-circuit | so that all three comparisons run on every pass, even
            // when the first one already reports a change.
            boolean invalid = selectChanged | composerImpl.changedInstance(tracker) | composerImpl.changedInstance(sizeGuideUiState);
            Object remembered = composerImpl.rememberedValue();
            // Rebuild the selection handler when its inputs change or nothing is remembered yet.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // The handler captures exactly the three inputs compared above, so a remembered
                // handler never holds an outdated callback, tracker or state.
                remembered = new PaymentActionHandler(onSelect, tracker, sizeGuideUiState, 1);
                composerImpl.updateRememberedValue(remembered);
            }
            Function2 onFilterSelected = (Function2) remembered;
            composerImpl.endReplaceGroup();
            // Renders the loaded content with the remembered handler as the filter-selection
            // callback.
            FilterTableUiKt.FilterAndTableList(displayFilters, mappedTables, onFilterSelected, composerImpl, 0);
            composerImpl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
