/*
 * Stores a label, click handler, modifier and Compose change flags, and when Compose invokes it
 * with a Composer renders one of three composables chosen by selector. Every branch passes the
 * same arguments in the same order, so only the target differs. The second argument of invoke is
 * never read; the stored flags are used instead.
 */
package com.raltevo.android.vhbuildertools.collectionpoint;

import com.raltevo.android.vhbuildertools.common.ActionButtons;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.productui.ProductOptionSectionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {
    public final String text;
    // Chooses which composable invoke renders
    public final int selector;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    /**
     * Lets the caller pick any selector: 0 renders the masked error section, 1 the product option
     * section, and any other value the action button.
     */
    public ActionComposable(String text, Function0 onClick, Modifier modifier, int changed, int selector) {
        this.selector = selector;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Fixes selector at 1, so instances built here always render ProductOptionSection; the
     * modifier and onClick arguments come in the opposite order from the other constructor.
     */
    public ActionComposable(String text, Modifier modifier, Function0 onClick, int changed) {
        this.selector = 1;
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.selector) {
            case 0: {
                // ORs in the lowest bit of the stored flags before remapping them with
                // updateChangedFlags; the other two branches do the same, so each target gets an
                // identical mask.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = this.text;
                Modifier modifier = this.modifier;
                Function0 onClick = this.onClick;
                CollectionPointScreensKt.MaskedErrorSection(changedFlags, modifier, composer, str, onClick);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = this.text;
                Modifier modifier = this.modifier;
                Function0 onClick = this.onClick;
                ProductOptionSectionKt.ProductOptionSection(changedFlags, modifier, composer, str, onClick);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = this.text;
                Modifier modifier = this.modifier;
                Function0 onClick = this.onClick;
                ActionButtons.actionButton(changedFlags, modifier, composer, str, onClick);
                return Unit.INSTANCE;
            }
        }
    }
}
