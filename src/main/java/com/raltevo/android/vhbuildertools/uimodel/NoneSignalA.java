/*
 * Singleton ActionMarker reached through instance; its constructor is private to the class.
 */
package com.raltevo.android.vhbuildertools.uimodel;

public final class NoneSignalA implements ActionMarker {
   public static final NoneSignalA instance = new NoneSignalA();

   private NoneSignalA() {
   }
}
