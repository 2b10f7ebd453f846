/*
 * Wraps a screen action as a no-argument Kotlin function: the variant fixed at construction picks
 * the single call invoke makes, and every path returns Unit.
 */
package com.raltevo.android.vhbuildertools.bag2;

import com.raltevo.android.vhbuildertools.actions.ActionsCompat;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
  public final int variant;
  
  public final ActionsCompat activity;
  
  public ActivityAction(ActionsCompat paramActionsCompat, int paramInt) {
    this.variant = paramInt;
    this.activity = paramActionsCompat;
  }
  
  public final Object invoke() {
    // Variant 0 returns to main and 1 navigates with (true, null); both cast activity to
    // BaseActivity, so it must be one. Variant 2 and any other value call performAction.
    switch (this.variant) {
      default:
        this.activity.performAction();
        return Unit.INSTANCE;
      case 2:
        this.activity.performAction();
        return Unit.INSTANCE;
      case 1:
        ((BaseActivity)this.activity).getNavigator().navigate(true, null);
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    ((BaseActivity)this.activity).returnToMain();
    return Unit.INSTANCE;
  }
}
