/*
 * Renders a heading whose text is a string resource formatted with the postcode title from the
 * captured UI state. The title is read on each run, not at construction.
 */
package com.raltevo.android.vhbuildertools.collectionpoint;

import com.raltevo.android.vhbuildertools.material.TextLabels;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.raltevo.android.vhbuildertools.result.StringRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostcodeHeadingComposable implements Function2 {
    public final ChangeCollectionPointUiState uiState;

    public PostcodeHeadingComposable(ChangeCollectionPointUiState uiState) {
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips all drawing when the low two bits of the flags are 2 and the composer reports it
        // may skip; any other flag value always renders.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal localKey = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        // postcodeTitle fills the resource's single format argument; a null uiState fails here
        // with a NullPointerException.
        String title = StringResources_androidKt.stringResource(StringRes.enter_postcode_title, new Object[]{this.uiState.postcodeTitle}, composer, 0);
        TextLabels.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
