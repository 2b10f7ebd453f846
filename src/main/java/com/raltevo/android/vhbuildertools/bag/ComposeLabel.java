/*
 * Compose content lambda forming the middle step of the banner chain. It places a
 * CartTextComposable built from the same size and four strings inside BottomSheetHost.render. It
 * is created by ComposeBanner inside that class's font provider, so the text it shows uses the
 * font family provided there.
 */
package com.raltevo.android.vhbuildertools.bag;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.sheets.BottomSheetHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLabel implements Function2 {
    public final float sizeDp;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final String footer;

    public ComposeLabel(float sizeDp, String title, String subtitle, String caption, String footer) {
        this.sizeDp = sizeDp;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Changed bitmask from Compose; only its low two bits are checked below.
        int intValue = ((Number) obj2).intValue();
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((intValue & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // The inner content is remembered under its own fixed key, separate from the one in
            // ComposeBanner. The text is therefore laid out by whatever BottomSheetHost.render
            // does with the lambda, not drawn directly here.
            BottomSheetHost.render(ComposableLambdaKt.rememberComposableLambda(805372244, true, new CartTextComposable(this.sizeDp, this.title, this.subtitle, this.caption, this.footer), composer, 0), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
