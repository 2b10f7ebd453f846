/*
 * Preview body that converts the preview guide to a loaded state and passes its displayFilters and
 * mappedTables unchanged to FilterAndTableList. A remembered MapStyleFunction is the third
 * argument.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import com.raltevo.android.vhbuildertools.credit.MapStyleFunction;
import com.raltevo.android.vhbuildertools.preview.PreviewSizeGuide;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizeGuideListLambda implements Function2 {
    public static final SizeGuideListLambda INSTANCE = new SizeGuideListLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skips the whole body, including the conversion, when the changed bits are 2 and the
        // composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // The conversion runs on every pass that is not skipped, so a new loaded state and
            // table list are built each time.
            LoadedSizeGuideUiState loaded = FilterUtils.toFilterState(new PreviewSizeGuide(1));
            ArrayList mappedTables = loaded.mappedTables;
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            // The key groups the remembered slot. MapStyleFunction(15) is built only when the slot
            // still holds the Empty sentinel, so the same function object is passed on every
            // recomposition.
            composerImpl2.startReplaceGroup(1924929792);
            Object objRememberedValue = composerImpl2.rememberedValue();
            Composer.Companion.getClass();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new MapStyleFunction(15);
                composerImpl2.updateRememberedValue(objRememberedValue);
            }
            Function2 function = (Function2) objRememberedValue;
            composerImpl2.endReplaceGroup();
            FilterTableUi.FilterAndTableList(loaded.displayFilters, mappedTables, function, composerImpl2, 384);
        }
        return Unit.INSTANCE;
    }
}
