/*
 * Stateless composable content that draws the bag icon with the bag string as its description. One
 * shared INSTANCE serves every caller, and ComposableSingletons wraps it in a ComposableLambda
 * under a fixed key.
 */
package com.raltevo.android.vhbuildertools.bag2;

import com.raltevo.android.vhbuildertools.pdpevents.DrawableRes;
import com.raltevo.android.vhbuildertools.pdpevents.StringRes;
import com.raltevo.android.vhbuildertools.scaffold.Icon;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BagIconContent implements Function2 {
  public static final BagIconContent INSTANCE = new BagIconContent();
  
  public BagIconContent() {
  }
  
  public final Object invoke(Object param1Object, Object param1Object1) {
    Composer composer = (Composer)param1Object;
    Number number = (Number)param1Object1;
    // Skips when the low two flag bits are 2 and the composer reports skipping. Any other
    // combination resolves the painter and string resources again and shows the icon.
    if ((number.intValue() & 0x3) != 2 || !((ComposerImpl)composer).getSkipping()) {
      CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
      Icon.show(PainterResources_androidKt.painterResource(DrawableRes.ic_bag, composer, 0), StringResources_androidKt.stringResource(StringRes.bag, composer, 0), null, 0L, composer, 0, 12);
    } else {
      ((ComposerImpl)composer).skipToGroupEnd();
    } 
    return Unit.INSTANCE;
  }
}
