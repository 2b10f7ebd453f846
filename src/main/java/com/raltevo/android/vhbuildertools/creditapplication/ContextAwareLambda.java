/*
 * Composable content that renders a document item's HTML with a link-click handler bound to an
 * ActionsHost and an Android Context. On each call it either skips, or it remembers a
 * ContextCallback keyed on the host and context and then hands the HTML, that callback and a
 * modifier to BottomSheetHost.HtmlContent.
 */
package com.raltevo.android.vhbuildertools.creditapplication;

import android.content.Context;

import com.raltevo.android.vhbuildertools.actions.ActionsHost;
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetHost;
import com.raltevo.android.vhbuildertools.credit.ContextCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;
import com.raltevo.android.vhbuildertools.ui.ModifierCompanion;
import com.raltevo.android.vhbuildertools.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextAwareLambda implements Function2 {

    public final CreditApplicationStepThreeUiState.DocumentItem state;
    public final ActionsHost viewModel;
    public final Context context;

    public ContextAwareLambda(CreditApplicationStepThreeUiState.DocumentItem state, ActionsHost viewModel, Context context) {
        this.state = state;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the change flags allow it and the composer is skipping.
        if ((((Number) obj2).intValue() & 3) == 2) {
            // For example, flags 6 give 6 & 3 = 2 and may skip here, while flags 3 give 3 and
            // always fall through to a full composition.
            ComposerImpl composer2 = (ComposerImpl) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal local = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        String html = this.state.html;
        ComposerImpl composer3 = (ComposerImpl) composer;
        // The group key must stay fixed and paired with endReplaceGroup, so that the remembered
        // slot is found at the same position on every composition.
        composer3.startReplaceGroup(1929857174);
        ActionsHost actionsHost = this.viewModel;
        // The callback is rebuilt only when the host or context instance changed or nothing is
        // stored yet; otherwise the stored one is reused across recompositions.
        boolean hostChanged = composer3.changedInstance(actionsHost);
        Context ctx = this.context;
        boolean changed = hostChanged | composer3.changedInstance(ctx);
        Object remembered = composer3.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new ContextCallback(actionsHost, ctx, 1);
            composer3.updateRememberedValue(remembered);
        }
        Function1 onLinkClick = (Function1) remembered;
        composer3.endReplaceGroup();
        Modifier modifier = ModifierCompanion.INSTANCE;
        Dp.Companion companion = Dp.Companion;
        BottomSheetHost.HtmlContent(html, onLinkClick, androidx.compose.foundation.layout.b.r(modifier, 0.0f, 0.0f, 0.0f, 20, 7), composer3, 384, 0);
        return Unit.INSTANCE;
    }
}
