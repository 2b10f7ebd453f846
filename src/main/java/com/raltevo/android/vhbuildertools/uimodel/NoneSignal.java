/*
 * Singleton SignalMarker reached through instance; its constructor is private.
 */
package com.raltevo.android.vhbuildertools.uimodel;

public final class NoneSignal implements SignalMarker {
   public static final NoneSignal instance = new NoneSignal();

   private NoneSignal() {
   }
}
