/*
 * Translates WhenPredicate values into ConditionalStyle values, turning each predicate variant
 * into one style subtype that carries a mapped operator and the predicate's operands. Comparison
 * operators go through the shared toOperator helper. Equality, existence and flag checks each map
 * inline to their own two-value enum.
 */
package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.model2.BooleanCheckB
import com.raltevo.android.vhbuildertools.model2.BooleanCondition
import com.raltevo.android.vhbuildertools.model2.ComparisonCondition
import com.raltevo.android.vhbuildertools.model2.ConditionalStyle
import com.raltevo.android.vhbuildertools.model2.ContentCondition
import com.raltevo.android.vhbuildertools.model4.CreativeCopyConditionType
import com.raltevo.android.vhbuildertools.model4.EqualityWhenCondition
import com.raltevo.android.vhbuildertools.model4.StaticBooleanConditionType
import com.raltevo.android.vhbuildertools.model4.WhenCondition
import com.raltevo.android.vhbuildertools.model4.WhenPredicate

/**
 * This covers all four WhenCondition values, so Breakpoint, Position, Progression and CustomState
 * share one operator mapping.
 */
private fun WhenCondition.toOperator() = when (this) {
    WhenCondition.Is -> ComparisonCondition.Is
    WhenCondition.IsNot -> ComparisonCondition.IsNot
    WhenCondition.IsBelow -> ComparisonCondition.IsBelow
    WhenCondition.IsAbove -> ComparisonCondition.IsAbove
}


/**
 * The layoutType only matters for Position: its value is kept for LayoutType.INNER and dropped
 * otherwise. For example, Position(IsAbove, v) becomes NullableValueStyle(IsAbove, v) on INNER and
 * NullableValueStyle(IsAbove, null) on any other layout. Any WhenPredicate subtype not listed
 * throws IllegalArgumentException with no message.
 */
fun WhenPredicate.toCondition(layoutType : LayoutType) =
    when (val predicate = this) {
        is WhenPredicate.Breakpoint -> ConditionalStyle.ValueStyle(
            predicate.predicate.condition.toOperator(),
            predicate.predicate.value
        )
        is WhenPredicate.Position -> ConditionalStyle.NullableValueStyle(
            predicate.predicate.condition.toOperator(),
            if( layoutType == LayoutType.INNER ) predicate.predicate.value else null
        )
        is WhenPredicate.Progression -> ConditionalStyle.StringStyle(
            predicate.predicate.condition.toOperator(),
            predicate.predicate.value
        )
        is WhenPredicate.DarkMode -> ConditionalStyle.BooleanStyle(
            when (predicate.predicate.condition) {
                // DarkMode allows only Is and IsNot, so it maps to BooleanCondition rather than
                // the four-way ComparisonCondition.
                EqualityWhenCondition.Is -> BooleanCondition.Is
                EqualityWhenCondition.IsNot -> BooleanCondition.IsNot
            },
            predicate.predicate.value,
        )
        is WhenPredicate.CreativeCopy -> ConditionalStyle.ResourceStyle(
            when (predicate.predicate.condition) {
                // CreativeCopy checks for presence, so it maps to ContentCondition and passes its
                // value as the resource operand.
                CreativeCopyConditionType.Exists -> ContentCondition.Exists
                CreativeCopyConditionType.NotExists -> ContentCondition.NotExists
            },
            predicate.predicate.value
        )
        is WhenPredicate.StaticBoolean -> ConditionalStyle.FlagStyle(
            when (predicate.predicate.condition) {
                // StaticBoolean maps its true and false checks to BooleanCheckB for FlagStyle.
                StaticBooleanConditionType.IsTrue -> BooleanCheckB.IsTrue
                StaticBooleanConditionType.IsFalse -> BooleanCheckB.IsFalse
            },
            predicate.predicate.value
        )
        is WhenPredicate.CustomState -> ConditionalStyle.KeyedStyle(
            predicate.predicate.condition.toOperator(),
            predicate.predicate.key,
            predicate.predicate.value
        )
        is WhenPredicate.StaticString -> ConditionalStyle.InputStyle(
            when (predicate.predicate.condition) {
                // This uses the same equality mapping as DarkMode, but the result carries both the
                // input and the value.
                EqualityWhenCondition.Is -> BooleanCondition.Is
                EqualityWhenCondition.IsNot -> BooleanCondition.IsNot
            },
            predicate.predicate.input, predicate.predicate.value
        )
        else -> throw IllegalArgumentException()
    }
