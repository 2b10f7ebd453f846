/*
 * Composable body for an address error message: a description line in the error colour, a spacer,
 * then an underlined, emphasised action text wired to the given callback. One flag picks both
 * strings, so the description and the action always match, either as try-again wording or as
 * enter-manually wording. The click handler is remembered and rebuilt only when a different
 * callback instance arrives.
 */
package com.raltevo.android.vhbuildertools.address;

import com.raltevo.android.vhbuildertools.credit.CallbackRunner;
import com.raltevo.android.vhbuildertools.creditapplication2.Strings;
import com.raltevo.android.vhbuildertools.fonts.TextStyle2;
import com.raltevo.android.vhbuildertools.geometry.Dimension;
import com.raltevo.android.vhbuildertools.helpers.ComposeUtils;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.TextKt;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors;
import com.raltevo.android.vhbuildertools.style.LineDecoration;
import com.raltevo.android.vhbuildertools.text.TextStyleData;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageContent implements Function2 {
    /**
     * True selects the try-again description and label; false selects the enter-manually ones.
     */
    public final boolean tryAgain;
    public final Function0 onClick;

    public ErrorMessageContent(boolean z, Function0<Unit> function0) {
        this.tryAgain = z;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // All drawing is skipped only when the low two flag bits are 2 and the composer is
        // skipping; flags 0 or 1 always redraw.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            boolean z = this.tryAgain;
            String strStringResource = StringResources_androidKt.stringResource(z ? Strings.credit_step_1_change_address_error_try_again_desc : Strings.credit_step_1_change_address_error_enter_manually_desc, composer, 0);
            long error_color = ColorPalette.error_color;
            ThemeColors.INSTANCE.getClass();
            // One text size is read once and used for both the description and the action text, so
            // the two lines match.
            long textSize = ThemeColors.textSize;
            TextKt.Text(strStringResource, null, error_color, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
            Modifier modifier = Modifier.Companion;
            Dimension.Companion dimensionCompanion = Dimension.Companion;
            ComposeUtils.Spacer(androidx.compose.foundation.layout.d.e(modifier, 8), composer);
            // This uses the same flag as the description, so tryAgain true gives the try_again
            // label under the try-again description.
            String strStringResource2 = StringResources_androidKt.stringResource(z ? Strings.try_again : Strings.credit_step_1_change_address_error_enter_manually, composer, 0);
            long button_color = ColorPalette.button_color;
            TextStyle2.Companion.getClass();
            TextStyle2 textStyle2 = TextStyle2.emphasis;
            Object obj3 = TextStyleData.defaultStyle;
            LineDecoration.Companion.getClass();
            LineDecoration underline = LineDecoration.underline;
            // Every field keeps its default except the line decoration, which is set to underline
            // for the action text.
            TextStyleData textStyleData = new TextStyleData(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773119, null);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-293458395);
            Function0 function0 = this.onClick;
            // changed compares the callback with the one seen on the last pass, so a new callback
            // instance forces a fresh handler.
            boolean zChanged = composerImpl.changed(function0);
            Object objRememberedValue = composerImpl.rememberedValue();
            // The handler is rebuilt when the callback changed, or when nothing is stored yet on
            // first composition; otherwise the stored handler is reused.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new CallbackRunner(1, function0);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            composerImpl.endReplaceGroup(false);
            // The remembered handler goes into the modifier built here, and both the emphasis
            // style and the underline style apply to the label.
            TextKt.Text(strStringResource2, androidx.compose.foundation.c.c(modifier, false, null, (Function0) objRememberedValue, 7), button_color, textSize, null, textStyle2, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleData, composer, 196608, 1572864, 65488);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
