/*
 * Wraps a composable lambda so it runs unless the composer may skip: when the low two bits of the
 * flags equal 2 and skipping is allowed, the group is skipped; otherwise content runs with changed
 * flags 0.
 */
package com.raltevo.android.vhbuildertools.snackbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {

    public final Function2 content;

    public ContentWrapper(Function2<? super Composer, ? super Integer, Unit> content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            this.content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
