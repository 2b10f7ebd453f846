/*
 * Restart lambda for composables that take a text and a Function1 content callback. Invoke runs
 * one of three of them again with the saved text, callback and change flags. Variant 0 runs the
 * product details bottom sheet content, 1 runs the alert dialog text content, and any other value
 * runs the consent text.
 */
package com.raltevo.android.vhbuildertools.bag2;

import com.raltevo.android.vhbuildertools.consent.ConsentComposables;
import com.raltevo.android.vhbuildertools.dialogs.AlertDialog;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForwardingContent implements Function2 {
  public final int variant;
  
  public final Function1 content;
  
  public final int changed;
  
  public final String text;
  
  /**
   * The third argument is the saved change flags and the fourth is the variant.
   */
  public ForwardingContent(String paramString, Function1 paramFunction1, int paramInt1, int paramInt2) {
    this.variant = paramInt2;
    this.text = paramString;
    this.content = paramFunction1;
    this.changed = paramInt1;
  }
  
  public final Object invoke(Object param1Object, Object param1Object1) {
    int i;
    Composer composer = (Composer)param1Object;
    switch (this.variant) {
      default:
        ((Integer)param1Object1).intValue();
        i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        ConsentComposables.consentText(this.text, this.content, composer, i);
        return Unit.INSTANCE;
      case 1:
        ((Integer)param1Object1).intValue();
        i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        AlertDialog.textContent(this.text, this.content, composer, i);
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    ((Integer)param1Object1).intValue();
    // Bit 0 is ORed into changed before updateChangedFlags; for example, 2 becomes 3. The passed
    // Integer is unboxed, so null throws NullPointerException.
    i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
    PdpProductDetailsBottomSheetContentKt.detailsContent(this.text, this.content, composer, i);
    return Unit.INSTANCE;
  }
}
