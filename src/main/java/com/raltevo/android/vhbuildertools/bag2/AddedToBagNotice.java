/*
 * Composable content lambda that renders a bag summary with the added-to-bag heading, the stored
 * text and the stored action callback.
 */
package com.raltevo.android.vhbuildertools.bag2;

import com.raltevo.android.vhbuildertools.pdpevents.StringRes;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddedToBagNotice implements Function2 {
  public final Function0 onAction;
  
  public final String text;
  
  public AddedToBagNotice(String paramString, Function0<Unit> paramFunction0) {
    this.text = paramString;
    this.onAction = paramFunction0;
  }
  
  public final Object invoke(Object param1Object, Object param1Object1) {
    Composer composer = (Composer)param1Object;
    Number number = (Number)param1Object1;
    // The summary is skipped only when the low two change bits are 2 and the composer reports
    // skipping; for example, flags 0 or 3 always re-read the heading string and emit it again.
    if ((number.intValue() & 0x3) != 2 || !((ComposerImpl)composer).getSkipping()) {
      CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
      BagSummaryKt.BagSummary(StringResources_androidKt.stringResource(StringRes.added_to_bag, composer, 0), this.text, this.onAction, composer, 0, 0);
    } else {
      ((ComposerImpl)composer).skipToGroupEnd();
    } 
    return Unit.INSTANCE;
  }
}
