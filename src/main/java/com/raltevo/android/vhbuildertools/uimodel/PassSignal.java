/*
 * Singleton SignalMarker reached through instance, alongside the NoneSignal singleton.
 */
package com.raltevo.android.vhbuildertools.uimodel;

public final class PassSignal implements SignalMarker {
   public static final PassSignal instance = new PassSignal();

   private PassSignal() {
   }
}
