package com.raltevo.android.vhbuildertools.filter2;

import com.raltevo.android.vhbuildertools.internal.ComposableLambda;
import com.raltevo.android.vhbuildertools.material.CardKt;
import com.raltevo.android.vhbuildertools.runtime.Composer;
import com.raltevo.android.vhbuildertools.runtime.ComposerImpl;
import com.raltevo.android.vhbuildertools.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.runtime.CompositionLocals;
import com.raltevo.android.vhbuildertools.shape.RoundedCornerShape;
import com.raltevo.android.vhbuildertools.shape.RoundedCornerShapeKt;
import com.raltevo.android.vhbuildertools.ui.Alignment;
import com.raltevo.android.vhbuildertools.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Card body for a clickable card that shows the shared "see all" link content. The card is 4dp
 * rounded with 8dp horizontal padding.
 */
public final class FilterActionButtonContent implements Function2 {
    public final Function0 onClick;

    public FilterActionButtonContent(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Low two bits equal to 2 mean the parameters are unchanged. The body is skipped only when
        // that holds and the composer is also skipping.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal marker = CompositionLocals.marker;
            Alignment.Vertical vertical = Alignment.centerVertically;
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(4);
            // The padding helper is called with mask 2, so the vertical argument is left at its
            // default.
            Modifier modifier = androidx.compose.foundation.layout.b.l(Modifier.instance, 8, 0.0f, 2);
            ComposableLambda content = ComposableSingletons.seeAllLink;
            // The trailing 805306416 and 500 are the changed and default bit masks. They must stay
            // in step with which Card arguments are passed explicitly.
            CardKt.Card(this.onClick, modifier, false, shape, 0L, 0L, null, 0.0f, null, content, composer, 805306416, 500);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
