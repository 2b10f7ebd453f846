package com.raltevo.android.vhbuildertools.collectionpoint;

import com.raltevo.android.vhbuildertools.material.TextLabels;
import com.raltevo.android.vhbuildertools.resources.StringResources;
import com.raltevo.android.vhbuildertools.runtime.CompositionLocals;
import com.raltevo.android.vhbuildertools.runtime.LocalKey;
import com.raltevo.android.vhbuildertools.runtime.UiComposer;
import com.raltevo.android.vhbuildertools.runtime.UiComposerImpl;
import com.raltevo.android.vhbuildertools.result.StringRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders the postcode prompt heading, with the state's postcode title filled into the string
 * resource.
 */
public final class PostcodeHeadingComposable implements Function2 {
    public final ChangeCollectionPointUiState uiState;

    public PostcodeHeadingComposable(ChangeCollectionPointUiState uiState) {
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        // Low bits equal to 2 mean no input changed; if the composer is also skipping, the
        // previous output is reused and nothing is drawn.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipGroup();
                return Unit.INSTANCE;
            }
        }
        LocalKey localKey = CompositionLocals.defaultKey;
        String title = StringResources.format(StringRes.enter_postcode_title, new Object[]{this.uiState.postcodeTitle}, composer);
        // The final mask tells TextLabels.text which of the preceding arguments to replace with
        // defaults; only the text and composer are supplied.
        TextLabels.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
