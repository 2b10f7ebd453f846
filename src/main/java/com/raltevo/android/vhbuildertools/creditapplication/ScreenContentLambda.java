/*
 * Re-invokes TermsScreen with the arguments captured at construction, each time Compose calls this
 * function. The Integer argument is unboxed but not used. Instead, the stored change flags with
 * bit 0 set pass through updateChangedFlags.
 */
package com.raltevo.android.vhbuildertools.creditapplication;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final CreditApplicationStepThreeUiState.LoadedDocumentsUiState documentsState;
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 onAction;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final ComposableLambda content;
    public final int changed;

    /**
     * The constructor parameter names do not match the fields they fill. In order, the fields hold
     * the documents state, the text, two flags, an action callback, three more callbacks, the
     * content and the change flags.
     */
    public ScreenContentLambda(CreditApplicationStepThreeUiState.LoadedDocumentsUiState creditCheckMessage, String text, boolean monetaryAmount, boolean onAction, Function1 onPageLoadTap, Function0 onErrorRetry, Function0 state, Function0 uiState, ComposableLambda onNextClick, int $changed) {
        this.documentsState = creditCheckMessage;
        this.text = text;
        this.firstFlag = monetaryAmount;
        this.secondFlag = onAction;
        this.onAction = onPageLoadTap;
        this.firstCallback = onErrorRetry;
        this.secondCallback = state;
        this.thirdCallback = uiState;
        this.content = onNextClick;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets bit 0 of the flags; for example, changed 6 gives 6 | 1 = 7, which is what
        // updateChangedFlags receives.
        TermsScreenKt.TermsScreen(this.documentsState, this.text, this.firstFlag, this.secondFlag, this.onAction, this.firstCallback, this.secondCallback, this.thirdCallback, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
