/*
 * Composable body run as a Kotlin Function2 of a composer and changed flags. It passes two things
 * to x.k: a remembered click handler built from onClick, and a remembered composable lambda
 * wrapping a TextButtonContent made from label. The untyped invoke unboxes its arguments and calls
 * the typed one. The typed one either does this work or skips the group when the flags and
 * composer allow.
 */
package com.raltevo.android.vhbuildertools.dialog;

import com.raltevo.android.vhbuildertools.credit.CallbackRunner;
import com.raltevo.android.vhbuildertools.scaffold.x;
import androidx.compose.runtime.Composer.Companion;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    public final String label;
    public final Function0<Unit> onClick;

    public ActionContent(Function0<Unit> function0, String str) {
        this.onClick = function0;
        this.label = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public final Unit invoke(Composer composer, int i) {
        // Low two flag bits equal to 2 while the composer is skipping means nothing changed, so
        // the else branch skips to the group end; any other flags recompose.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            Function0<Unit> function0 = this.onClick;
            // The replace group brackets the changed and remember calls so their slot reads stay
            // aligned; endReplaceGroup must follow before x.k is called.
            composerImpl.startReplaceGroup(1357295406);
            boolean changed = composerImpl.changed(function0);
            Object remembered = composerImpl.rememberedValue();
            // Reuse the remembered click handler unless onClick changed.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new CallbackRunner(6, function0);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 clickHandler = (Function0) remembered;
            composerImpl.endReplaceGroup();
            x.k(clickHandler, null, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(616054133, true, new TextButtonContent(this.label), composerImpl, 0), composerImpl, 805306368, 510);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
