package com.raltevo.android.vhbuildertools.snackbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {

    public final Function2 content;

    public ContentWrapper(Function2<? super Composer, ? super Integer, Unit> function2) {
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        // The skip test is the same as in ScaffoldContent. Otherwise the content runs.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();
        } else {
            Function2 function2 = this.content;
            // Always passes 0, whatever flags arrived in obj2.
            function2.invoke(composer2, 0);
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
