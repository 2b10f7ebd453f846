/*
 * Composable body that draws the back-arrow icon with a localized back description; one shared
 * instance is wrapped by ComposableSingletons into the back-button content lambda.
 */
package com.raltevo.android.vhbuildertools.sizeguide5;

import com.raltevo.android.vhbuildertools.datefield.DrawableResources;
import com.raltevo.android.vhbuildertools.datefield.StringIds;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconContent implements Function2 {
    public static final BackIconContent instance = new BackIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip check: for changedArg 2, 2 & 3 is 2, so if the composer is skipping, the group is
        // skipped and nothing is drawn. With any other low two bits, the icon is always drawn.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal linkColor = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        // Loads the back drawable and the back string as its content description through the
        // composer, then passes null and 0L for the icon's remaining parameters.
        Icon.show(PainterResources_androidKt.painterResource(DrawableResources.ic_action_back, composer, 0), StringResources_androidKt.stringResource(StringIds.back, composer, 0), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
