/*
 * Holds one shared ConfigEvent constant, fixed to Default when the class loads.
 */
package com.raltevo.android.vhbuildertools.defaults2;

public abstract class SharedDefaults {
   public static final ConfigEvent value;

   static {
      value = ConfigEvent.Default;
   }
}
