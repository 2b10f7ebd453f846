/*
 * Fills nine ordinal-to-case tables the first time the class is used, one per condition enum,
 * drawing on both the local uimodel enums and the model package ones. Each table is sized by its
 * enum's values().length. Every listed constant gets a case number starting at 1, in the order
 * written, so switch code can branch on small fixed integers. Slots that are never written stay 0.
 */
package com.raltevo.android.vhbuildertools.uimodel;

import com.raltevo.android.vhbuildertools.model.BooleanOperator;
import com.raltevo.android.vhbuildertools.model.ClosingMode;
import com.raltevo.android.vhbuildertools.model.EqualityOperator;
import com.raltevo.android.vhbuildertools.model.NumericOperator;
import com.raltevo.android.vhbuildertools.model.PresenceOperator;

// Ordinal lookup tables used by switches over the condition enums.
public abstract class SwitchMappingsA {
   /**
    * Tables by index: 0 ClosingMode, 1 ComparisonOperator, 2 MatchOperator, 3 ExistenceCheck, 4
    * BooleanCheck, 5 NumericOperator, 6 EqualityOperator, 7 PresenceOperator, 8 BooleanOperator.
    */
   public static final int[] $EnumSwitchMapping$0;
   public static final int[] $EnumSwitchMapping$1;
   public static final int[] $EnumSwitchMapping$2;
   public static final int[] $EnumSwitchMapping$3;
   public static final int[] $EnumSwitchMapping$4;
   public static final int[] $EnumSwitchMapping$5;
   public static final int[] $EnumSwitchMapping$6;
   public static final int[] $EnumSwitchMapping$7;
   public static final int[] $EnumSwitchMapping$8;

   static {
      int[] closingModeMapping = new int[ClosingMode.values().length];

      try {
         // Only Functionally is given a case, 1. Any other ClosingMode constant maps to 0 and so
         // matches no numbered case.
         closingModeMapping[ClosingMode.Functionally.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = closingModeMapping;
      int[] comparisonMapping = new int[ComparisonOperator.values().length];

      // Worked example: IsBelow is the third constant declared, with ordinal 2, so
      // comparisonMapping[2] = 3. The catch keeps the table building if a constant is absent at
      // run time, leaving that slot 0.
      try {
         comparisonMapping[ComparisonOperator.Is.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         comparisonMapping[ComparisonOperator.IsNot.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         comparisonMapping[ComparisonOperator.IsBelow.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         comparisonMapping[ComparisonOperator.IsAbove.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$1 = comparisonMapping;
      int[] matchMapping = new int[MatchOperator.values().length];

      try {
         matchMapping[MatchOperator.Is.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         matchMapping[MatchOperator.IsNot.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$2 = matchMapping;
      int[] existenceMapping = new int[ExistenceCheck.values().length];

      try {
         existenceMapping[ExistenceCheck.Exists.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         existenceMapping[ExistenceCheck.NotExists.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$3 = existenceMapping;
      int[] booleanMapping = new int[BooleanCheck.values().length];

      try {
         booleanMapping[BooleanCheck.IsTrue.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         booleanMapping[BooleanCheck.IsFalse.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$4 = booleanMapping;
      // NumericOperator gets the same four case numbers as ComparisonOperator, Is 1 through
      // IsAbove 4, though they are indexed by its own ordinals.
      int[] numericMapping = new int[NumericOperator.values().length];

      try {
         numericMapping[NumericOperator.Is.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         numericMapping[NumericOperator.IsNot.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         numericMapping[NumericOperator.IsBelow.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         numericMapping[NumericOperator.IsAbove.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$5 = numericMapping;
      // EqualityOperator, PresenceOperator and BooleanOperator below mirror MatchOperator,
      // ExistenceCheck and BooleanCheck, each with cases 1 and 2.
      int[] equalityMapping = new int[EqualityOperator.values().length];

      try {
         equalityMapping[EqualityOperator.Is.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         equalityMapping[EqualityOperator.IsNot.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$6 = equalityMapping;
      int[] presenceMapping = new int[PresenceOperator.values().length];

      try {
         presenceMapping[PresenceOperator.Exists.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         presenceMapping[PresenceOperator.NotExists.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$7 = presenceMapping;
      int[] booleanOperatorMapping = new int[BooleanOperator.values().length];

      try {
         booleanOperatorMapping[BooleanOperator.IsTrue.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         booleanOperatorMapping[BooleanOperator.IsFalse.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      // Assigned last; every field is final and is written exactly once in this static block.
      $EnumSwitchMapping$8 = booleanOperatorMapping;
   }
}
