/*
 * Second singleton ActionMarker reached through instance, with a private constructor.
 */
package com.raltevo.android.vhbuildertools.uimodel;

public final class NoneSignalB implements ActionMarker {
   public static final NoneSignalB instance = new NoneSignalB();

   private NoneSignalB() {
   }
}
