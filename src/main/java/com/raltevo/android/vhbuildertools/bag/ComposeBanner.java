/*
 * Compose content lambda that sets the app font family for everything beneath it and then renders
 * a ComposeLabel. The size and the four strings pass unchanged from this object into ComposeLabel,
 * which passes them on to CartTextComposable, so ComposeBanner, ComposeLabel and
 * CartTextComposable form one chain. The first argument is the Composer and the second is
 * Compose's changed bitmask.
 */
package com.raltevo.android.vhbuildertools.bag;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.raltevo.android.vhbuildertools.resources3.AppFonts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.snackbar.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBanner implements Function2 {
    public final float sizeDp;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final String footer;

    public ComposeBanner(float sizeDp, String title, String subtitle, String caption, String footer) {
        this.sizeDp = sizeDp;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the low two bits of this mask are read, in the test below.
        int intValue = ((Number) obj2).intValue();
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((intValue & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // AppTypography.localFontFamily is bound to AppFonts.fontFamily only inside this
            // provider. The ComposeLabel content is wrapped by rememberComposableLambda under a
            // fixed key, so the same lambda instance is kept across recompositions and only its
            // captured values are updated.
            CompositionLocalKt.CompositionLocalProvider(AppTypography.localFontFamily.provides(AppFonts.fontFamily), ComposableLambdaKt.rememberComposableLambda(-411879446, true, new ComposeLabel(this.sizeDp, this.title, this.subtitle, this.caption, this.footer), composer, 0), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
