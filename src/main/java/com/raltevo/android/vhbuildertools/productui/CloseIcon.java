/*
 * Draws the close image with the localized close string as its content description. It is a
 * stateless singleton that ComposableSingletons exposes as closeLambda.
 */
package com.raltevo.android.vhbuildertools.productui;

import androidx.compose.foundation.ImageKt;
import com.raltevo.android.vhbuildertools.pdpevents.DrawableRes;
import com.raltevo.android.vhbuildertools.pdpevents.StringRes;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIcon implements Function2 {
    public static final CloseIcon INSTANCE = new CloseIcon();

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The second invoke argument must be a Number and the first a ComposerImpl, or the casts
        // throw; a changed value of 2 with a skipping composer jumps to the group end and draws
        // nothing.
        if ((((Number) object2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ImageKt.Image(PainterResources_androidKt.painterResource(DrawableRes.ic_close, composer, 0), StringResources_androidKt.stringResource(StringRes.close, composer, 0), null, null, null, 0.0f, null, composer, 0, 124);
        }
        return Unit.INSTANCE;
    }
}
