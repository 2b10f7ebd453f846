/*
 * Stateless composable content that shows a bag summary with the fixed heading "Test", the text
 * "500" and no action. ComposableSingletons wraps the shared INSTANCE when it loads.
 */
package com.raltevo.android.vhbuildertools.bag2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TestMessageContent implements Function2 {
  public static final TestMessageContent INSTANCE = new TestMessageContent();
  
  public TestMessageContent() {
  }
  
  public final Object invoke(Object param1Object, Object param1Object1) {
    Composer composer = (Composer)param1Object;
    Number number = (Number)param1Object1;
    // The summary is skipped only when the low two change bits are 2 and the composer is skipping.
    if ((number.intValue() & 0x3) != 2 || !((ComposerImpl)composer).getSkipping()) {
      CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
      BagSummaryKt.BagSummary("Test", "500", null, composer, 54, 4);
    } else {
      ((ComposerImpl)composer).skipToGroupEnd();
    } 
    return Unit.INSTANCE;
  }
}
