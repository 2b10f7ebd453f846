package com.raltevo.android.vhbuildertools.sizeguide;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;
import com.raltevo.android.vhbuildertools.r1.c2;
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.utils.Sku5;

/**
 * Chooses the size guide body from the UI state: the error view, tabs for a category list, or a
 * grouped layout.
 */
public final class ContentStateLambda implements Function2 {
    public final SizeGuideUiState state;
    public final Function0 onRetry;
    public final Sku5 sku;
    public final String[] sizeCodes;
    public final boolean flag;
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
        com.raltevo.android.vhbuildertools.r1.n composer = (com.raltevo.android.vhbuildertools.r1.n) composerArg;
        com.raltevo.android.vhbuildertools.r1.p impl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (com.raltevo.android.vhbuildertools.r1.p) composer).G()) {
            impl.U();
        } else {
            c2 localValue = com.raltevo.android.vhbuildertools.r1.t.a;
            SizeGuideUiState uiState = this.state;
            // The error state is checked before the other two, and it shows only the retry action.
            if (uiState instanceof ErrorSizeGuidesUiState) {
                com.raltevo.android.vhbuildertools.r1.p composerImpl = (com.raltevo.android.vhbuildertools.r1.p) composer;
                composerImpl.b0(-1192650999);
                FilterTableUi.ErrorState(this.onRetry, composerImpl, 0);
                composerImpl.t(false);
            } else {
                boolean isCategoryList = uiState instanceof CategoryListState;
                com.raltevo.android.vhbuildertools.r1.m composerCompanion = com.raltevo.android.vhbuildertools.r1.n.a;
                AnalyticsService analyticsService = this.analytics;
                Function1 function = this.onSelect;
                if (isCategoryList) {
                    com.raltevo.android.vhbuildertools.r1.p composerImpl = (com.raltevo.android.vhbuildertools.r1.p) composer;
                    composerImpl.b0(-1192647194);
                    List categories = ((CategoryListState) uiState).categories;
                    composerImpl.b0(-1192640823);
                    // The handler is rebuilt when the callback, the analytics service or the state
                    // object changes. A new state instance therefore always gives a fresh handler.
                    boolean changed = composerImpl.g(function) | composerImpl.i(analyticsService) | composerImpl.g(uiState);
                    Object remembered = composerImpl.Q();
                    block: {
                        if (!changed) {
                            composerCompanion.getClass();
                            if (remembered != com.raltevo.android.vhbuildertools.r1.m.b) {
                                break block;
                            }
                        }
                        // The last argument, 0, selects the category behaviour of
                        // SizeSelectedHandler. The groups branch passes 1, so the two branches
                        // must not swap these values.
                        remembered = new SizeSelectedHandler(function, analyticsService, uiState, 0);
                        composerImpl.l0(remembered);
                    }
                    Function1 selectHandler = (Function1) remembered;
                    composerImpl.t(false);

                    Sku5.Companion companion = Sku5.Companion2;
                    SizeGuideComposables2.SizeGuideTabs(categories, this.sku, this.sizeCodes, this.flag, selectHandler, composerImpl, 0);
                    // This closes the group opened for the category branch. The inner group was
                    // already closed above, and the calls must stay balanced.
                    composerImpl.t(false);
                } else {
                    // Any state type other than the three handled ones throws during composition
                    // instead of drawing nothing.
                    if (!(uiState instanceof SizeGuideGroupsState)) {
                        throw ExpressionHelpers.noWhenBranch(-1192651519, (com.raltevo.android.vhbuildertools.r1.p) composer, false);
                    }
                    com.raltevo.android.vhbuildertools.r1.p composerImpl = (com.raltevo.android.vhbuildertools.r1.p) composer;
                    composerImpl.b0(-1192626667);
                    List groups = ((SizeGuideGroupsState) uiState).groups;
                    composerImpl.b0(-1192620575);
                    boolean changed = composerImpl.g(function) | composerImpl.i(analyticsService) | composerImpl.g(uiState);
                    Object remembered = composerImpl.Q();
                    block: {
                        if (!changed) {
                            composerCompanion.getClass();
                            if (remembered != com.raltevo.android.vhbuildertools.r1.m.b) {
                                break block;
                            }
                        }
                        remembered = new SizeSelectedHandler(function, analyticsService, uiState, 1);
                        composerImpl.l0(remembered);
                    }
                    Function1 selectHandler = (Function1) remembered;
                    composerImpl.t(false);

                    Sku5.Companion companion = Sku5.Companion2;
                    SizeGuideComposables2.SizeGuideLayout(groups, this.sku, this.sizeCodes, this.flag, selectHandler, composerImpl, 0);
                    // Ends the outer groups-branch group. An unbalanced start or end here corrupts
                    // the composition structure.
                    composerImpl.t(false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
