/*
 * Fills three ordinal-to-case tables at class load for the model enums DeviceCondition,
 * OverflowType and LinkOpenMode, in that field order. Each listed constant gets a case number from
 * 1, in the order written. Any slot left unset stays 0, and a constant missing at run time is
 * skipped by the NoSuchFieldError catch.
 */
package com.raltevo.android.vhbuildertools.uimodel;

import com.raltevo.android.vhbuildertools.model.DeviceCondition;
import com.raltevo.android.vhbuildertools.model.LinkOpenMode;
import com.raltevo.android.vhbuildertools.model.OverflowType;

// Ordinal lookup tables used by switches over device, overflow and link-opening enums.
public abstract class ViewModeMappings {
   public static final int[] $EnumSwitchMapping$0;
   public static final int[] $EnumSwitchMapping$1;
   public static final int[] $EnumSwitchMapping$2;

   static {
      int[] deviceMapping = new int[DeviceCondition.values().length];

      try {
         deviceMapping[DeviceCondition.Landscape.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         deviceMapping[DeviceCondition.Portrait.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      // Mobile and Desktop take cases 3 and 4, after the orientation cases Landscape 1 and
      // Portrait 2.
      try {
         deviceMapping[DeviceCondition.Mobile.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         deviceMapping[DeviceCondition.Desktop.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = deviceMapping;
      int[] overflowMapping = new int[OverflowType.values().length];

      try {
         overflowMapping[OverflowType.Visible.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         overflowMapping[OverflowType.Hidden.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      // Scroll is the third case written, so it maps to 3 whatever its ordinal in OverflowType is.
      try {
         overflowMapping[OverflowType.Scroll.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         overflowMapping[OverflowType.Auto.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$1 = overflowMapping;
      int[] linkOpenMapping = new int[LinkOpenMode.values().length];

      try {
         // Internally maps to 1 and Passthrough to 2; any other LinkOpenMode constant stays 0.
         linkOpenMapping[LinkOpenMode.Internally.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         linkOpenMapping[LinkOpenMode.Passthrough.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$2 = linkOpenMapping;
   }
}
