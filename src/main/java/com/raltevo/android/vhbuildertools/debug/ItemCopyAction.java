/*
 * Draws a copy action for one label. invoke remembers an AnnotatedTextEmitter built from the
 * onSelect callback and the label. It then passes that emitter as the first argument to f1.e6.a,
 * with ComposableSingletons2.copyIconContentLambda as content.
 */
package com.raltevo.android.vhbuildertools.debug;

import com.raltevo.android.vhbuildertools.credit.AnnotatedTextEmitter;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemCopyAction implements Function2 {
    public final String label;
    /**
     * Takes an l3.d value; the remembered emitter is built from this callback and label.
     */
    public final Function1 onSelect;

    public ItemCopyAction(Function1<? super com.raltevo.android.vhbuildertools.l3.d, Unit> onSelect, String str) {
        this.onSelect = onSelect;
        this.label = str;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ProvidableCompositionLocal marker = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            composerImpl.startReplaceGroup(1190099915);
            // The non-short-circuit | runs both changed calls every time, so the composer records
            // both values even when the first one already differs.
            boolean changed = composerImpl.changed(this.onSelect) | composerImpl.changed(this.label);
            Object obj3 = composerImpl.rememberedValue();
            androidx.compose.runtime.Composer.Companion.getClass();
            // Recreate the click action when the callback or label changes
            if (changed || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The cast to Function0 further down needs AnnotatedTextEmitter to implement that
                // interface; otherwise a ClassCastException follows.
                obj3 = new AnnotatedTextEmitter(this.onSelect, this.label);
                composerImpl.updateRememberedValue(obj3);
            }
            // Closes the group opened by startReplaceGroup; the two calls must stay paired.
            composerImpl.endReplaceGroup();
            ComposableSingletons2.INSTANCE.getClass();
            com.raltevo.android.vhbuildertools.f1.e6.a((Function0) obj3, null, false, null, ComposableSingletons2.copyIconContentLambda, composerImpl, 24576, 14);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
