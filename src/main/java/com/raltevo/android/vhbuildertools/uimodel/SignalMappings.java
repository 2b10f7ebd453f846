/*
 * Builds three int tables at class load that turn an enum constant's ordinal into a 1-based case
 * number for switch statements. Any slot left unset stays 0, so a lookup of 0 matches no numbered
 * case.
 */
package com.raltevo.android.vhbuildertools.uimodel;


// Ordinal lookup tables used by switches over signal and action enums.
public abstract class SignalMappings {
   public static final int[] $EnumSwitchMapping$0;
   public static final int[] $EnumSwitchMapping$1;
   /**
    * Built exactly like $EnumSwitchMapping$0 from SignalKind, so the two tables hold the same
    * values.
    */
   public static final int[] $EnumSwitchMapping$2;

   static {
      int[] signalTypeMapping = new int[SignalKind.values().length];

      // If a constant is missing at run time, catching NoSuchFieldError lets the table still build
      // and leaves that slot 0. For example, SignalGatedResponse has ordinal 1, so slot 1 gets 2.
      try {
         signalTypeMapping[SignalKind.SignalResponse.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         signalTypeMapping[SignalKind.SignalGatedResponse.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = signalTypeMapping;
      int[] actionMapping = new int[ActionType.values().length];

      try {
         actionMapping[ActionType.Url.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         actionMapping[ActionType.CaptureOnly.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$1 = actionMapping;
      int[] signalKindMapping = new int[SignalKind.values().length];

      try {
         signalKindMapping[SignalKind.SignalResponse.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         signalKindMapping[SignalKind.SignalGatedResponse.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$2 = signalKindMapping;
   }
}
