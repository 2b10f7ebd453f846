/*
 * Restart lambda for the bag screen layouts. It holds the two button callbacks, the header
 * content, three item callbacks, the item list and the change flags, and invoke runs one
 * composable again with them. Variant 0 runs BagScreens.BagLayout, and any other value runs
 * BagScreenKt.BagScreenWithRecommendations.
 */
package com.raltevo.android.vhbuildertools.bag2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRouter implements Function2 {
  public final int variant;
  
  public final int changed;
  
  public final Function2 header;
  
  public final List items;
  
  public final Function1 onChange;
  
  public final Function1 onDone;
  
  public final Function0 onPrimary;
  
  public final Function0 onSecondary;
  
  public final Function1 onSelect;
  
  /**
   * Constructor order differs from field order: the three Function1 arguments fill onChange,
   * onSelect and onDone, matching the order both calls pass them. The last int is the variant and
   * the one before it is the change flags.
   */
  public ComposableRouter(Function0 paramFunction0, Function0 paramFunction01, Function2 paramFunction2, Function1 paramFunction1, Function1 paramFunction11, Function1 paramFunction12, List paramList, int paramInt1, int paramInt2) {
    this.variant = paramInt2;
    this.onPrimary = paramFunction0;
    this.onSecondary = paramFunction01;
    this.header = paramFunction2;
    this.onChange = paramFunction1;
    this.onSelect = paramFunction11;
    this.onDone = paramFunction12;
    this.items = paramList;
    this.changed = paramInt1;
  }
  
  public final Object invoke(Object param1Object, Object param1Object1) {
    int i;
    Composer composer;
    switch (this.variant) {
      default:
        composer = (Composer)param1Object;
        ((Integer)param1Object1).intValue();
        i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        BagScreenKt.BagScreenWithRecommendations(this.onPrimary, this.onSecondary, this.header, this.onChange, this.onSelect, this.onDone, this.items, composer, i);
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    composer = (Composer)param1Object;
    ((Integer)param1Object1).intValue();
    // Sets bit 0 of the saved flags before normalising; for example, 4 becomes 5. The Integer
    // argument is unboxed, so null throws, but its value is not forwarded.
    i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
    BagScreens.BagLayout(this.onPrimary, this.onSecondary, this.header, this.onChange, this.onSelect, this.onDone, this.items, composer, i);
    return Unit.INSTANCE;
  }
}
