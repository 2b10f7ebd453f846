/*
 * Restart lambda for two-button rows. It stores the confirm and dismiss callbacks, the modifier
 * and the change flags, and on invoke it runs one of four button composables chosen by variant.
 * Variant 0 runs BagFooterButtons, 1 runs ContinueShoppingButtons, 2 runs the alert dialog
 * buttons, and any other value runs the sort and filter action buttons.
 */
package com.raltevo.android.vhbuildertools.bag2;

import com.raltevo.android.vhbuildertools.dialogs.AlertDialog;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.productui2.SortFilterComponents;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatch implements Function2 {
  public final int variant;
  
  public final int changed;
  
  public final Modifier modifier;
  
  public final Function0 onConfirm;
  
  public final Function0 onDismiss;
  
  /**
   * Of the two trailing ints, the fourth argument is the saved change flags and the fifth selects
   * the variant.
   */
  public ComposableDispatch(Function0 paramFunction0, Function0 paramFunction01, Modifier paramModifier3, int paramInt1, int paramInt2) {
    this.variant = paramInt2;
    this.onConfirm = paramFunction0;
    this.onDismiss = paramFunction01;
    this.modifier = paramModifier3;
    this.changed = paramInt1;
  }
  
  public final Object invoke(Object param1Object, Object param1Object1) {
    int i;
    Composer composer = (Composer)param1Object;
    switch (this.variant) {
      default:
        ((Integer)param1Object1).getClass();
        i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        SortFilterComponents.actionButtons(this.onConfirm, this.onDismiss, this.modifier, composer, i);
        return Unit.INSTANCE;
      case 2:
        ((Integer)param1Object1).getClass();
        i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        AlertDialog.buttons(this.onConfirm, this.onDismiss, this.modifier, composer, i);
        return Unit.INSTANCE;
      case 1:
        ((Integer)param1Object1).getClass();
        i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        BagScreenKt.ContinueShoppingButtons(this.onConfirm, this.onDismiss, this.modifier, composer, i);
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    ((Integer)param1Object1).getClass();
    // Each branch ORs bit 0 into changed and passes the result through updateChangedFlags; for
    // example, 0 becomes 1 before normalising.
    i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
    Function0 function0 = this.onDismiss;
    Modifier modifier3 = this.modifier;
    BagScreens.BagFooterButtons(this.onConfirm, function0, modifier3, composer, i);
    return Unit.INSTANCE;
  }
}
