/*
 * Restarts ActionButtonRow.textRow with a title, subtitle, int id, label, hint, optional icon
 * resource, click action, modifier and enabled flag. All of them are captured at construction and
 * passed in that order.
 */
package com.raltevo.android.vhbuildertools.productui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.components.ActionButtonRow;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final int sku;
    public final String label;
    public final String hint;
    public final Integer iconRes;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean isEnabled;
    public final int changed;

    public TextFieldLambda(String str, String str2, int i, String str3, String str4, Integer num, Function0 function0,
                    Modifier modifier3, boolean z, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.sku = i;
        this.label = str3;
        this.hint = str4;
        this.iconRes = num;
        this.onClick = function0;
        this.modifier = modifier3;
        this.isEnabled = z;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Bit 0 is set before updateChangedFlags, so a stored 6 becomes 7. The nullable iconRes is
        // forwarded without a null check, and only the first invoke argument is read, as the
        // Composer.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String str2 = this.subtitle;
        Integer num = this.iconRes;
        Modifier modifier3 = this.modifier;
        boolean z = this.isEnabled;
        ActionButtonRow.textRow(this.title, str2, this.sku, this.label, this.hint, num, this.onClick, modifier3, z, (Composer) object, flags);
        return Unit.INSTANCE;
    }
}
