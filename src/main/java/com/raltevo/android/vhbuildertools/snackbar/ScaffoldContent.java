/*
 * Composable lambda that, unless the composer may skip, passes the stored $state and the snackbar
 * content from ComposableSingletons to x.h with fixed arguments, then returns Unit.
 */
package com.raltevo.android.vhbuildertools.snackbar;

import com.raltevo.android.vhbuildertools.scaffold.sa;
import com.raltevo.android.vhbuildertools.scaffold.x;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContent implements Function2 {
    public final sa $state;

    public ScaffoldContent(sa snackbarHostState) {
        this.$state = snackbarHostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        // Flags whose low two bits equal 2, such as 6, combined with a skipping composer end the
        // group without calling x.h; flags 0 or 1 always proceed.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Function3 content = ComposableSingletons.INSTANCE.getSnackbarContent();
        x.h(this.$state, null, content, composer2, 384, 2);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
