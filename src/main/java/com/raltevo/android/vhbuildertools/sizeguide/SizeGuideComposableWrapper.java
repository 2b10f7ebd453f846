/*
 * Restart lambda that calls either SizeGuideScreen or TintedButton again with the arguments
 * captured at construction, so Compose can rerun that composable on its own. Each constructor
 * fixes kind: the screen constructor sets 0 and the button constructor sets 1. invoke treats every
 * kind other than 0 as the button.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import com.raltevo.android.vhbuildertools.button.ButtonVariantsKt;
import com.raltevo.android.vhbuildertools.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.utils.Sku5;

// Re-invokes a composable with its captured arguments; kind selects which one.
public final class SizeGuideComposableWrapper implements Function2 {
    public final int kind;
    /**
     * first through fourth are untyped slots whose real types depend on kind. invoke casts them
     * back, so an object built by one constructor must only be read through its own branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    public final Function0 callback;
    public final int changed;
    public final int flags;

    public SizeGuideComposableWrapper(SizeGuideDefaults first, Sku5 second, String[] third, boolean flag, Function1 fourth,
            Function0 callback, int changed, int flags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.callback = callback;
        this.changed = changed;
        this.flags = flags;
    }

    public SizeGuideComposableWrapper(String first, Modifier second, PaddingValues third, Painter fourth,
            boolean flag, Function0 callback, int changed, int flags) {
        // The button constructor stores the Painter in fourth and the Boolean in flag. These are
        // the same slots the screen branch reads as its Function1 and its flag.
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each restart ORs the lowest bit into the captured changed mask and passes it
                // through updateChangedFlags before the composable runs; flags is passed on
                // unchanged.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function0 = this.callback;
                int i2 = this.flags;
                SizeGuideComposables2.SizeGuideScreen((SizeGuideDefaults) this.first, (Sku5) this.second, (String[]) this.third,
                        this.flag, (Function1) this.fourth, function0, composer, updatedChanged, i2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function02 = this.callback;
                int i3 = this.flags;
                // Slot order mirrors the button constructor: first holds the String, second the
                // Modifier, third the PaddingValues and fourth the Painter.
                ButtonVariantsKt.TintedButton((String) this.first, (Modifier) this.second, (PaddingValues) this.third,
                        (Painter) this.fourth, this.flag, function02, composer3, updatedChanged2, i3);
                return Unit.INSTANCE;
            }
        }
    }
}
