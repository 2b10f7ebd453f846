/*
 * Chooses what the size guide content shows from the current SizeGuideUiState. An error state
 * shows FilterTableUi.ErrorState with the retry callback. A CategoryListState shows SizeGuideTabs
 * with its categories, and a SizeGuideGroupsState shows SizeGuideLayout with its groups. Any other
 * state throws. Both list branches pass the same product id, size codes and flag, plus a
 * SizeSelectedHandler cached in the composition. Each branch sits in its own replace group, so
 * switching state replaces the emitted UI rather than reusing slots from the other branch.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.utils.Sku5;

public final class ContentStateLambda implements Function2 {
    public final SizeGuideUiState state;
    /**
     * Used only by the error branch, passed to ErrorState unchanged.
     */
    public final Function0 onRetry;
    public final Sku5 sku;
    public final String[] sizeCodes;
    public final boolean flag;
    /**
     * Not called here; it is wrapped inside SizeSelectedHandler together with analytics and the
     * state.
     */
    public final Function1 onSelect;
    public final AnalyticsService analytics;

    public ContentStateLambda(SizeGuideUiState uiState, Function0<Unit> function, Sku5 productId, String[] codes, boolean enabled, Function1<? super FilterConfig, Unit> selectFunction, AnalyticsService analyticsService) {
        this.state = uiState;
        this.onRetry = function;
        this.sku = productId;
        this.sizeCodes = codes;
        this.flag = enabled;
        this.onSelect = selectFunction;
        this.analytics = analyticsService;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.ComposerImpl impl;
        // When the low two bits of the changed argument equal 2 and the composer reports skipping,
        // the whole group is skipped and the previous output stays.
        if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            ProvidableCompositionLocal localValue = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            SizeGuideUiState uiState = this.state;
            // The error check runs first, so an error state never reaches either list branch.
            if (uiState instanceof ErrorSizeGuidesUiState) {
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                composerImpl.startReplaceGroup(-1192650999);
                FilterTableUi.ErrorState(this.onRetry, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                boolean isCategoryList = uiState instanceof CategoryListState;
                androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
                AnalyticsService analyticsService = this.analytics;
                Function1 function = this.onSelect;
                if (isCategoryList) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1192647194);
                    List categories = ((CategoryListState) uiState).categories;
                    composerImpl.startReplaceGroup(-1192640823);
                    // The three checks are joined with a non-short-circuit OR, so every changed()
                    // call runs on every pass and keeps its slot; short-circuiting would shift the
                    // slots read afterwards.
                    boolean changed = composerImpl.changed(function) | composerImpl.changedInstance(analyticsService) | composerImpl.changed(uiState);
                    Object remembered = composerImpl.rememberedValue();
                    // The stored handler is reused only when none of the three inputs changed and
                    // a value is already stored. The Empty sentinel marks the first composition,
                    // where a handler must be built even though nothing reports a change.
                    block: {
                        if (!changed) {
                            composerCompanion.getClass();
                            if (remembered != androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                break block;
                            }
                        }
                        // The trailing 0 tells this handler apart from the one built with 1 in the
                        // groups branch; both get the same callback, service and state.
                        remembered = new SizeSelectedHandler(function, analyticsService, uiState, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 selectHandler = (Function1) remembered;
                    composerImpl.endReplaceGroup();

                    Sku5.Companion companion = Sku5.Companion2;
                    SizeGuideComposables2.SizeGuideTabs(categories, this.sku, this.sizeCodes, this.flag, selectHandler, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    // A state that is neither error, category list nor groups ends in the
                    // exception returned by noWhenBranch, so a new SizeGuideUiState subtype needs
                    // its own branch here.
                    if (!(uiState instanceof SizeGuideGroupsState)) {
                        throw ExpressionHelpers.noWhenBranch(-1192651519, (androidx.compose.runtime.ComposerImpl) composer, false);
                    }
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1192626667);
                    List groups = ((SizeGuideGroupsState) uiState).groups;
                    composerImpl.startReplaceGroup(-1192620575);
                    // Same keyed caching as the category branch, in its own group so the two
                    // cached handlers never share a slot.
                    boolean changed = composerImpl.changed(function) | composerImpl.changedInstance(analyticsService) | composerImpl.changed(uiState);
                    Object remembered = composerImpl.rememberedValue();
                    block: {
                        if (!changed) {
                            composerCompanion.getClass();
                            if (remembered != androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                break block;
                            }
                        }
                        remembered = new SizeSelectedHandler(function, analyticsService, uiState, 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 selectHandler = (Function1) remembered;
                    composerImpl.endReplaceGroup();

                    Sku5.Companion companion = Sku5.Companion2;
                    SizeGuideComposables2.SizeGuideLayout(groups, this.sku, this.sizeCodes, this.flag, selectHandler, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
