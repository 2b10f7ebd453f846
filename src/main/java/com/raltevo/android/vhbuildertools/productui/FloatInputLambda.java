/*
 * Restarts ActionButtonRow.valueRow with a title, subtitle, int id, optional icon resource, a
 * float range and a value-change callback. All of these are fixed at construction, and the value
 * itself is not stored here.
 */
package com.raltevo.android.vhbuildertools.productui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.components.ActionButtonRow;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatInputLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final int sku;
    public final Integer iconRes;
    public final float minValue;
    public final float maxValue;
    public final Function1 onValueChange;
    public final int changed;

    public FloatInputLambda(String str, String str2, int i, Integer num, float f, float f2, Function1 function1, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.sku = i;
        this.iconRes = num;
        this.minValue = f;
        this.maxValue = f2;
        this.onValueChange = function1;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // With bit 0 set before updateChangedFlags, a stored mask of 0 becomes 1. The nullable
        // Integer iconRes is passed through as it is, and minValue and maxValue are not checked
        // against each other.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActionButtonRow.valueRow(this.title, this.subtitle, this.sku, this.iconRes, this.minValue, this.maxValue, this.onValueChange, (Composer) object, flags);
        return Unit.INSTANCE;
    }
}
