/*
 * Composable body that places an icon button, centred vertically in its row, whose click runs the
 * stored callback and whose content is the shared back-icon lambda.
 */
package com.raltevo.android.vhbuildertools.sizeguide5;

import androidx.compose.runtime.internal.ComposableLambda;
import com.raltevo.android.vhbuildertools.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.TopAppBarComposables;
import androidx.compose.ui.Alignment;
import com.raltevo.android.vhbuildertools.ui.AlignmentVertical;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    /**
     * Callback run when the button is clicked; it is passed straight to iconButton.
     */
    public final Function0 onClick;
    /**
     * Row scope used only to call align, which centres the button vertically within the row.
     */
    public final RowScope paddingValues;

    public ButtonContent(Function0<Unit> function0, RowScope paddingValues) {
        this.onClick = function0;
        this.paddingValues = paddingValues;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Same skip rule as the icon body: low bits equal to 2 plus a skipping composer means
        // nothing is emitted on this pass.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal linkColor = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        Modifier modifier = Modifier.Companion;
        AlignmentVertical alignment = Alignment.CENTER_VERTICALLY;
        Modifier alignedModifier = this.paddingValues.align(modifier, alignment);
        ComposableLambda backIcon = ComposableSingletons.backIconLambda;
        // Reading ComposableSingletons.backIconLambda first triggers that class's static block, so
        // the icon lambda always exists before it is passed here.
        TopAppBarComposables.iconButton(this.onClick, alignedModifier, false, null, backIcon, composer, 24576, 12);
        return Unit.INSTANCE;
    }
}
