/*
 * Composable content lambda that renders a FlowChunk titled with the state's creditAccountTitle
 * and wires its click to a handler built from onAction. The handler is remembered inside a replace
 * group, so it is rebuilt only when onAction changes or nothing has been remembered yet. When the
 * low bits of the incoming flags report no change and the composer is skipping, the body is
 * skipped entirely.
 */
package com.raltevo.android.vhbuildertools.credit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.flowchunks.FlowChunksKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitledActionLambda implements Function2 {
    public final CreditApplicationStepOneUiState state;
    public final Function1 onAction;

    public TitledActionLambda(CreditApplicationStepOneUiState creditApplicationStepOneUiState, Function1<? super UtilityBase, Unit> function1) {
        this.state = creditApplicationStepOneUiState;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skips only when the low two bits equal 2 (flags 2 or 6, but not 3) and the composer
        // reports skipping, leaving the earlier output in place.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            String title = this.state.creditAccountTitle;
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            // The replace group, keyed by a fixed integer, keeps the remembered slot at a stable
            // position, so rememberedValue and updateRememberedValue below address the same slot
            // on every pass.
            composerImpl2.startReplaceGroup(1557981868);
            Function1 function1 = this.onAction;
            boolean changed = composerImpl2.changed(function1);
            Object rememberedValue = composerImpl2.rememberedValue();
            // Reuses the remembered click handler unless the action callback changed.
            remember: {
                if (!changed) {
                    Composer.Companion.getClass();
                    if (rememberedValue != Composer.Companion.getEmpty()) {
                        break remember;
                    }
                }
                // Rebuilt when onAction changed, or on first composition when the slot still holds
                // the Empty marker, then stored so that later passes reuse it.
                rememberedValue = new ParamActionInvoker(function1, 2);
                composerImpl2.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composerImpl2.endReplaceGroup();
            // FlowChunk receives the remembered handler rather than onAction itself, so its
            // identity stays stable across recompositions while onAction is unchanged.
            FlowChunksKt.FlowChunk(title, function0, composerImpl2, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
