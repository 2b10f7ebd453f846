/*
 * Composable content that shows a link section for the stored label. It passes the LinkAction
 * callback to BottomSheetHost.linkContent, inside a modifier built from two layout helpers.
 */
package com.raltevo.android.vhbuildertools.bag2;

import androidx.compose.ui.Alignment;
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetHost;
import com.raltevo.android.vhbuildertools.composables.LinkAction;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelledContent implements Function2 {
  public final Function1 content;
  
  public final String label;
  
  public LabelledContent(String paramString, Function1<? super LinkAction, Unit> paramFunction1) {
    this.label = paramString;
    this.content = paramFunction1;
  }
  
  public final Object invoke(Object param1Object, Object param1Object1) {
    Composer composer = (Composer)param1Object;
    Number number = (Number)param1Object1;
    // Emitted again unless the low two flag bits are 2 and the composer is skipping, in which case
    // the whole group is skipped.
    if ((number.intValue() & 0x3) != 2 || !((ComposerImpl)composer).getSkipping()) {
      CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
      // The second helper call takes this modifier plus the values 16, 0, 16, 8 and 2, so both
      // steps reach linkContent as one modifier chain.
      Modifier modifier3 = androidx.compose.foundation.layout.d.d(Modifier.Companion, 1.0F);
      Alignment.Companion companion = Alignment.Companion;
      BottomSheetHost.linkContent(this.label, this.content, androidx.compose.foundation.layout.b.r(modifier3, 16, 0.0F, 16, 8, 2), composer, 384, 0);
    } else {
      ((ComposerImpl)composer).skipToGroupEnd();
    } 
    return Unit.INSTANCE;
  }
}
