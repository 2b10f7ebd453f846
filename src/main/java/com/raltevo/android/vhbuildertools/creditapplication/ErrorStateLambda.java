/*
 * Composable body of an error state for documents that failed to load. It shows one of two
 * localized messages depending on whether an immediate retry is offered. When a retry is offered,
 * it also adds a Spacer and an underlined, link-colored "try again" text. A click on that text
 * runs a remembered handler built from the retry callback.
 */
package com.raltevo.android.vhbuildertools.creditapplication;

import com.raltevo.android.vhbuildertools.colors.AppColors;
import androidx.compose.foundation.layout.SpacerKt;
import com.raltevo.android.vhbuildertools.creditapplication2.Strings;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.TextKt;
import com.raltevo.android.vhbuildertools.sheet.SheetKt;
import com.raltevo.android.vhbuildertools.style.TextDecoration;
import com.raltevo.android.vhbuildertools.text.AnnotatedText;
import com.raltevo.android.vhbuildertools.text.TextStyle;
import androidx.compose.ui.Modifier;
import com.raltevo.android.vhbuildertools.ui.ModifierCompanion;
import com.raltevo.android.vhbuildertools.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorStateLambda implements Function2 {

    /**
     * Drives both the message choice and whether the retry link appears, and both checks read this
     * same field, so they stay consistent.
     */
    public final boolean retryNow;
    public final Function0 onRetry;

    public ErrorStateLambda(boolean retryNow, Function0<Unit> onRetry) {
        this.retryNow = retryNow;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the change flags allow it and the composer is skipping.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composer2 = (ComposerImpl) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal local = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        // Holds whichever message the branch below resolves, and is then shown by Text.
        String str;
        if (this.retryNow) {
            ComposerImpl composer3 = (ComposerImpl) composer;
            // Each branch opens its own replace group with a distinct key, so flipping retryNow
            // swaps the group contents instead of mixing their slots.
            composer3.startReplaceGroup(-1413427535);
            String strResourceStringResource = StringResources_androidKt.stringResource(Strings.error_loading_your_documents_retry_now, composer3, 0);
            composer3.endReplaceGroup();
            str = strResourceStringResource;
        } else {
            ComposerImpl composer3 = (ComposerImpl) composer;
            composer3.startReplaceGroup(-1413306449);
            String strResourceStringResource2 = StringResources_androidKt.stringResource(Strings.error_loading_your_documents_retry_later, composer3, 0);
            composer3.endReplaceGroup();
            str = strResourceStringResource2;
        }
        TextKt.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (this.retryNow) {
            Modifier modifier = ModifierCompanion.INSTANCE;
            Dp.Companion companion = Dp.Companion;
            SpacerKt.Spacer(androidx.compose.foundation.layout.d.e(modifier, 8), composer, 0);
            ComposerImpl composer4 = (ComposerImpl) composer;
            composer4.startReplaceGroup(1755535496);
            // Builds an annotated string that holds only the localized try_again text, with no
            // spans added.
            AnnotatedText.Builder builder = new AnnotatedText.Builder(0, 1, null);
            builder.append(StringResources_androidKt.stringResource(Strings.try_again, composer, 0));
            AnnotatedText annotatedString = builder.build();
            composer4.endReplaceGroup();
            Object defaultStyle = TextStyle.DEFAULT;
            long linkColor = AppColors.linkText;
            TextDecoration underline = TextDecoration.Underline;
            // The style supplies only the link color and the underline decoration, and the other
            // arguments are left as null or zero.
            TextStyle style = new TextStyle(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, null, 0, 0, 0L,
                    null, null, null, 0, 0, null, 16773118, null);
            composer4.startReplaceGroup(1755549551);
            Function0 retry = this.onRetry;
            // The click handler is re-created only when onRetry changes or the slot is empty, so
            // recompositions that pass the same callback reuse one MapViewFactory instance.
            boolean changed = composer4.changed(retry);
            Object remembered = composer4.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // The stored object is cast to Function1 below, so Sheet receives it as a
                // one-argument click handler wrapping the retry callback.
                remembered = new MapViewFactory(0, retry);
                composer4.updateRememberedValue(remembered);
            }
            Function1 onClick = (Function1) remembered;
            composer4.endReplaceGroup();
            // Sheet gets the annotated text, the underlined style and the click handler, and the
            // remaining arguments are left null, false or zero.
            SheetKt.Sheet(annotatedString, null, style, false, 0, 0, null, onClick, composer, 0, 122);
        }
        return Unit.INSTANCE;
    }
}
