/*
 * Fills a scaffold slot with either a progress indicator or an icon, chosen by the loading flag
 * captured at construction. The icon and its content description come from the two captured
 * resource ids. The indicator is aligned through the captured ScaffoldScope, so it has to be
 * composed inside that scaffold.
 */
package com.raltevo.android.vhbuildertools.productui;

import com.raltevo.android.vhbuildertools.graphics.Color2;
import com.raltevo.android.vhbuildertools.layout.ScaffoldScope;
import com.raltevo.android.vhbuildertools.modifier.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.raltevo.android.vhbuildertools.scaffold.IconViews;
import com.raltevo.android.vhbuildertools.scaffold.ProgressViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public final boolean isLoading;
    public final ScaffoldScope scope;
    public final int iconRes;
    public final int textRes;

    public ProgressIndicatorLambda(boolean z, ScaffoldScope scaffoldScope, int i, int i2) {
        this.isLoading = z;
        this.scope = scaffoldScope;
        this.iconRes = i;
        this.textRes = i2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Skip when nothing changed and the composer allows skipping.
        if (!((((Number) object2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping())) {
            // Each branch runs in its own replace group with a distinct key, so a flip of
            // isLoading between compositions replaces the indicator with the icon, or the reverse,
            // instead of reusing one for the other.
            if (this.isLoading) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(1053592895);
                // The indicator's modifier starts from Modifier.Companion aligned with
                // Alignments.indicatorAlignment inside the scope; the other arguments are
                // constants.
                ProgressViews.indicator(androidx.compose.foundation.layout.b.n(this.scope.align(Modifier.Companion, Alignments.indicatorAlignment), 16), 0L, 0.0f, 0L, 0, composerImpl, 0, 30);
                composerImpl.endReplaceGroup();
            } else {
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.startReplaceGroup(1053815692);
                // When not loading, textRes is resolved to a string and used as the icon's content
                // description. The icon gets Color2.defaultTint, and its modifier starts from a
                // fresh Modifier.Companion with no scope alignment.
                IconViews.icon(PainterResources_androidKt.painterResource(this.iconRes, composerImpl2, 0), StringResources_androidKt.stringResource(this.textRes, composerImpl2, 0), androidx.compose.foundation.layout.b.n(Modifier.Companion, 16), Color2.defaultTint, composerImpl2, 3456, 0);
                composerImpl2.endReplaceGroup();
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
