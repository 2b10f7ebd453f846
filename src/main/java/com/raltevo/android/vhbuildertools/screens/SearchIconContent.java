/*
 * Composable body that draws the search drawable as an icon tinted with ColorPalette.color01. It
 * loads the painter through painterResource, so the drawable is resolved inside the current
 * composition.
 */
package com.raltevo.android.vhbuildertools.screens;

import com.raltevo.android.vhbuildertools.datefield.DrawableResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.Icon;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchIconContent implements Function2 {
    public static final SearchIconContent instance = new SearchIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // When no input changed (low flag bits equal 2) and the composer can skip, this jumps to
        // the group end and draws nothing.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            long tint = ColorPalette.color01;
            // On every pass that is not skipped, the painter is requested again from
            // DrawableResources.ic_search.
            Icon.painterIcon(PainterResources_androidKt.painterResource(DrawableResources.ic_search, composer, 0), null, null, tint, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
