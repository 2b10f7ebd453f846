/*
 * Captures every argument of an ActionButtonRow.PriceText call so the call can be replayed. The
 * constructor stores the values in final fields, and invoke, given a Composer, calls PriceText
 * again with those same values and the Composer.
 */
package com.raltevo.android.vhbuildertools.datefield;

import com.raltevo.android.vhbuildertools.compose3.ActionButtonRow;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final String $text;
    public final Modifier $modifier;
    public final long $textColor;
    public final String $secondaryText;
    public final long $secondaryColor;
    public final String $tertiaryText;
    public final long $tertiaryColor;
    public final boolean $enabled;
    /**
     * $changed and $default are bit masks that go back into PriceText. $default is passed as is,
     * while $changed is adjusted first.
     */
    public final int $changed;
    public final int $default;

    public ComposeLambda(String str, Modifier modifier, long j, String str2, long j2, String str3, long j3, boolean z, int i, int i2) {
        this.$text = str;
        this.$modifier = modifier;
        this.$textColor = j;
        this.$secondaryText = str2;
        this.$secondaryColor = j2;
        this.$tertiaryText = str3;
        this.$tertiaryColor = j3;
        this.$enabled = z;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is ORed into the stored change mask, and the result goes through
        // updateChangedFlags before PriceText receives it. For example, a stored $changed of 6 is
        // passed on as updateChangedFlags(7).
        ActionButtonRow.PriceText(this.$text, this.$modifier, this.$textColor, this.$secondaryText, this.$secondaryColor, this.$tertiaryText, this.$tertiaryColor, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        // Function2 must return an Object, so the Unit singleton stands in for "no result".
        return Unit.INSTANCE;
    }
}
