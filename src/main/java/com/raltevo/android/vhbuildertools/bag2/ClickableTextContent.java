/*
 * Composable content that places a badge showing the stored text inside a badged box whose action
 * content wraps the click callback. The value passed to the layout modifier grows with the text
 * length.
 */
package com.raltevo.android.vhbuildertools.bag2;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableTextContent implements Function2 {
  public final Function0 onClick;
  
  public final String text;
  
  public ClickableTextContent(String paramString, Function0<Unit> paramFunction0) {
    this.text = paramString;
    this.onClick = paramFunction0;
  }
  
  public final Object invoke(Object param1Object, Object param1Object1) {
    Composer composer = (Composer)param1Object;
    Number number = (Number)param1Object1;
    // Skipped only when the low two change bits are 2 and the composer is skipping.
    if ((number.intValue() & 0x3) != 2 || !((ComposerImpl)composer).getSkipping()) {
      CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
      // Both inner lambdas are remembered under fixed keys, so recompositions reuse them instead
      // of building new content each time.
      ComposableLambda composableLambda2 = ComposableLambdaKt.rememberLambda(-2009763398, new BadgeLabelContent(this.text), composer);
      Modifier modifier2 = Modifier.Companion;
      // The length is multiplied by 4 for the modifier value. For example, a 5-character text
      // gives 20, and an empty text gives 0.
      int i = this.text.length();
      Alignment.Companion companion = Alignment.Companion;
      SurfaceKt.badgedBox(composableLambda2, androidx.compose.foundation.layout.b.n(modifier2, (i * 4)), ComposableLambdaKt.rememberLambda(179889468, new BadgedBoxActionContent(this.onClick), composer), composer, 390, 0);
    } else {
      ((ComposerImpl)composer).skipToGroupEnd();
    } 
    return Unit.INSTANCE;
  }
}
