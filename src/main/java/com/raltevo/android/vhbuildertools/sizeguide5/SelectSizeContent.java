package com.raltevo.android.vhbuildertools.sizeguide5;

import com.raltevo.android.vhbuildertools.button.ButtonVariantsKt;
import com.raltevo.android.vhbuildertools.pdpevents.StringRes;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;
import com.raltevo.android.vhbuildertools.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for the size-selection button. Compose calls invoke with the composer and the
 * changed-flags int.
 */
public final class SelectSizeContent implements Function2 {
    public final Function0 onSelectSize;
    public final com.raltevo.android.vhbuildertools.analytics3.AnalyticsService dispatcher;

    public SelectSizeContent(Function0<Unit> onSelectSize, com.raltevo.android.vhbuildertools.analytics3.AnalyticsService dispatcher) {
        this.onSelectSize = onSelectSize;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skipComposer;
        // When the low two bits of the changed flags equal 2, no parameter changed. If the
        // composer is also skipping, the whole group is skipped and nothing is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            String strQ = StringResources_androidKt.stringResource(StringRes.select_a_size, composer, 0);
            Dp.Companion dpCompanion = Dp.Companion;
            // Fills the full width, then applies 16 dp of padding around the button.
            Modifier modifierN = androidx.compose.foundation.layout.b.n(androidx.compose.foundation.layout.d.d(Modifier.Companion, 1.0f), 16);
            Function0 function0 = this.onSelectSize;
            com.raltevo.android.vhbuildertools.analytics3.AnalyticsService dispatcher = this.dispatcher;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // This replace group's key must stay constant across recompositions so the remembered
            // click handler lines up with its slot.
            composerImpl.startReplaceGroup(1916051781);
            // A non-short-circuit OR, so both inputs are checked and recorded. The handler is
            // rebuilt when either the callback or the analytics service changes.
            boolean changed = composerImpl.changed(function0) | composerImpl.changedInstance(dispatcher);
            Object objQ = composerImpl.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            composerCompanion.getClass();
            // Builds the click handler on first composition, when the slot is EMPTY, and whenever
            // an input changed. Otherwise the cached instance is reused so the button does not see
            // a new lambda.
            if (changed || objQ == Composer.Companion.getEmpty()) {
                objQ = new ActionRunner(0, function0, dispatcher);
                composerImpl.updateRememberedValue(objQ);
            }
            composerImpl.endReplaceGroup();
            ButtonVariantsKt.ShapedButton(strQ, modifierN, null, 0.0f, false, (Function0) objQ, composerImpl, 48, 28);
        }
        return Unit.INSTANCE;
    }
}
