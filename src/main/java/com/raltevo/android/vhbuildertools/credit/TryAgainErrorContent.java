/*
 * Draws an error message followed by a try-again label, as a Compose content block that takes a
 * Composer and a changed int. The message text depends on hasCreditError. The label's modifier is
 * built with a ParamActionInvoker of id 4, which passes RetryDocument.instance to onTryAgain. That
 * invoker is remembered inside a replaceable group keyed on the callback, so recompositions reuse
 * one handler until onTryAgain changes.
 */
package com.raltevo.android.vhbuildertools.credit;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import com.raltevo.android.vhbuildertools.scaffold.TextKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.raltevo.android.vhbuildertools.text.TextStyleData;
import androidx.compose.foundation.layout.SpacerKt;
import com.raltevo.android.vhbuildertools.font.TextStyle2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors;
import com.raltevo.android.vhbuildertools.creditapplication2.Strings;
import com.raltevo.android.vhbuildertools.style.TextSpanDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TryAgainErrorContent implements Function2 {
    /**
     * Chooses the message: true shows credit_step_1_error_try_again, and false shows its _desc
     * variant.
     */
    public final boolean hasCreditError;
    public final Function1 onTryAgain;

    public TryAgainErrorContent(boolean hasCreditError, Function1<? super UtilityBase, Unit> onTryAgain) {
        this.hasCreditError = hasCreditError;
        this.onTryAgain = onTryAgain;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Skips the body when the inputs are unchanged and the composer allows skipping.
        if ((((Number) changedObj).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal local = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            String message = StringResources_androidKt.stringResource(this.hasCreditError ? Strings.credit_step_1_error_try_again : Strings.credit_step_1_error_try_again_desc, composer, 0);
            // Both texts pass ThemeColors.Content as their fourth argument, while their colors
            // differ: Error for the message and Primary for the try-again label.
            long errorColor = ColorPalette.Error;
            long textSize = ThemeColors.Content;
            TextKt.Text(message, null, errorColor, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
            Modifier modifier = Modifier.Companion;
            Alignment.Companion alignment = Alignment.Companion;
            // A Spacer built from Modifier and 8 separates the message from the try-again label.
            SpacerKt.Spacer(androidx.compose.foundation.layout.d.e(modifier, 8), composer, 0);
            String tryAgainText = StringResources_androidKt.stringResource(Strings.try_again, composer, 0);
            long primaryColor = ColorPalette.Primary;
            TextStyle2.Companion.getClass();
            TextStyle2 textStyle2 = TextStyle2.Default;
            Object defaultStyle = TextStyleData.Default;
            TextSpanDefaults.Companion.getClass();
            TextSpanDefaults decoration = TextSpanDefaults.Default;
            // Leaves every field at its default apart from the TextSpanDefaults.Default
            // decoration; the label passes it to TextKt.Text alongside textStyle2.
            TextStyleData linkStyle = new TextStyleData(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773119, null);
            ((ComposerImpl) composer).startReplaceableGroup(-733320234);
            // Keyed on the callback's identity, so a new onTryAgain lambda replaces the remembered
            // invoker, while the same one keeps it.
            boolean changed = ((ComposerImpl) composer).changed(this.onTryAgain);
            Function1 function1 = this.onTryAgain;
            Object remembered = ((ComposerImpl) composer).rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // Id 4 makes this invoker send RetryDocument.instance whatever hasCreditError is,
                // so both message variants trigger the same event.
                remembered = new ParamActionInvoker(function1, 4);
                ((ComposerImpl) composer).updateRememberedValue(remembered);
            }
            ((ComposerImpl) composer).endReplaceGroup();
            // The remembered invoker, not a fresh one, goes into the label's modifier, so the
            // handler keeps one identity across recompositions.
            TextKt.Text(tryAgainText, androidx.compose.foundation.c.c(modifier, false, null, (Function0) remembered, 7), primaryColor, textSize, null, textStyle2, null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 196608, 1572864, 65488);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
