/*
 * Composable body that draws a clickable Card and forwards clicks to the onClick passed in at
 * construction. The card has 4-unit rounded corners and a padded Modifier, and its inner content
 * is ComposableSingletons.seeAllLink. One instance is made per click handler, so different callers
 * can share the same card layout.
 */
package com.raltevo.android.vhbuildertools.filter2;

import com.raltevo.android.vhbuildertools.internal.ComposableLambda;
import androidx.compose.material.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterActionButtonContent implements Function2 {
    /**
     * Stored once and passed to Card on every pass, so the card calls this function when it is
     * tapped.
     */
    public final Function0 onClick;

    public FilterActionButtonContent(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The body is skipped only when the low two bits of changedArg are 2 and the composer says
        // skipping is allowed.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal marker = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            Alignment.Vertical vertical = Alignment.centerVertically;
            // A corner size of 4 applies to all four corners.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(4);
            Modifier modifier = androidx.compose.foundation.layout.b.l(Modifier.instance, 8, 0.0f, 2);
            ComposableLambda content = ComposableSingletons.seeAllLink;
            // The card content is the shared seeAllLink lambda, so only onClick varies between
            // instances.
            CardKt.Card(this.onClick, modifier, false, shape, 0L, 0L, null, 0.0f, null, content, composer, 805306416, 500);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
