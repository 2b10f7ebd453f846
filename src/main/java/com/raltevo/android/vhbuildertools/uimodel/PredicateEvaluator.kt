/*
 * Decides whether a list of transition predicates holds for the current screen and content state,
 * and builds those predicates from model2 conditional styles. evaluatePredicates makes three
 * passes over the same list: a left value from the runtime inputs, a right value from the
 * configured value, then a per-kind verdict, mostly through compareValues. The list index ties the
 * passes together, so both value lists must stay in predicate order.
 */
package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.geometry.PackedSize
import com.raltevo.android.vhbuildertools.model2.BooleanCheckB
import com.raltevo.android.vhbuildertools.model2.BooleanCondition
import com.raltevo.android.vhbuildertools.model2.ComparisonCondition
import com.raltevo.android.vhbuildertools.model2.ConditionalStyle
import com.raltevo.android.vhbuildertools.model2.ContentCondition

/**
 * A missing value on either side makes every operator false, IsNot included, so an unresolved
 * breakpoint or absent nullable value never matches.
 */
fun compareValues(operator: ComparisonOperator, left: Int?, right: Int?): Boolean {
    if (left == null || right == null) return false
    return when (operator) {
        ComparisonOperator.Is -> left == right
        ComparisonOperator.IsNot -> left != right
        ComparisonOperator.IsBelow -> left < right
        ComparisonOperator.IsAbove -> left > right
    }
}


fun evaluatePredicates(
    predicates: List<TransitionPredicate>,
    orientation: Long,
    sizeValue: Int,
    densityValue: Int,
    dpr: Int,
    highContrastMode: Boolean,
    breakpoints: Map<ViewportType, Int>,
    customStateMap: Map<String, Int>,
    creativeCopy: Map<String, String>
): Boolean {
    // Left values: the width unpacked from orientation by PackedSize, sizeValue divided by dpr and
    // truncated (1080 / 3 = 360), raw sizeValue, the custom state for the key with 0 when absent,
    // or the flag as 1 or 0; other kinds get null and are judged without it.
    val leftValues = predicates.map { p ->
        when (p) {
            is TransitionPredicate.EqualsCondition -> PackedSize.width(orientation).toInt()
            is TransitionPredicate.ContainsCondition -> (sizeValue.toDouble() / dpr).toInt()
            is TransitionPredicate.NullableCondition -> sizeValue
            is TransitionPredicate.IndexedCondition -> customStateMap[p.key] ?: 0
            is TransitionPredicate.BooleanCondition -> if (p.flag) 1 else 0
            else -> null
        }
    }

    // Negative configured values are counted back from the available range.
    val rightValues = predicates.map { p ->
        when (p) {
            is TransitionPredicate.EqualsCondition -> {
                // The configured name picks a ViewportType case-insensitively; no match, or no
                // breakpoint for it, gives null, which compareValues treats as false.
                ViewportType.values().firstOrNull { it.value.equals(p.value, ignoreCase = true) }?.let { breakpoints[it] }
            }
            is TransitionPredicate.ContainsCondition -> {
                // Same dpr scaling as the left side: with densityValue 1200 and dpr 3, maxRange is
                // 400, so a configured -50 becomes 350.
                val maxRange = (densityValue.toDouble() / dpr).toInt()
                val raw = p.value.toInt()
                if (raw < 0) maxRange + raw else raw
            }
            is TransitionPredicate.NullableCondition -> {
                // Here the offset is taken from unscaled densityValue, so 1200 with -200 gives
                // 1000; a null value stays null.
                p.value?.toInt()?.let { if (it < 0) densityValue + it else it }
            }
            is TransitionPredicate.IndexedCondition -> p.index
            else -> null
        }
    }

    // The when has no else, so each predicate kind must have a branch here.
    val results = predicates.mapIndexed { index, p ->
        val left = leftValues[index]
        val right = rightValues[index]
        when (p) {
            is TransitionPredicate.EqualsCondition -> compareValues(p.condition, left, right)
            is TransitionPredicate.BooleanCondition -> {
                // The flag was stored as 1 or 0 above and is matched against highContrastMode.
                val boolValue = left == 1
                when (p.condition) {
                    MatchOperator.Is -> boolValue == highContrastMode
                    MatchOperator.IsNot -> boolValue != highContrastMode
                }
            }
            is TransitionPredicate.NullableCondition -> compareValues(p.condition, left, right)
            is TransitionPredicate.ContainsCondition -> compareValues(p.condition, left, right)
            is TransitionPredicate.NotEqualsCondition -> {
                // Present only when the key is in creativeCopy and its text is non-empty.
                val exists = creativeCopy[p.value]?.isNotEmpty() == true
                when (p.condition) {
                    ExistenceCheck.Exists -> exists
                    ExistenceCheck.NotExists -> !exists
                }
            }
            is TransitionPredicate.MatchCondition -> when (p.condition) {
                // Uses only the stored flag; runtime inputs play no part.
                BrandNameStyle.IsTrue -> p.flag
                BrandNameStyle.IsFalse -> !p.flag
            }
            is TransitionPredicate.IndexedCondition -> compareValues(p.condition, left, right)
            is TransitionPredicate.TripleCondition -> when (p.condition) {
                // Compares the two configured values with each other.
                MatchOperator.Is -> p.input == p.value
                MatchOperator.IsNot -> p.input != p.value
            }
        }
    }
    // Every predicate must hold; an empty list yields true.
    return results.none { it == false }
}


fun toComparisonOperator(condition: ComparisonCondition): ComparisonOperator = when (condition) {
    ComparisonCondition.Is -> ComparisonOperator.Is
    ComparisonCondition.IsNot -> ComparisonOperator.IsNot
    ComparisonCondition.IsBelow -> ComparisonOperator.IsBelow
    ComparisonCondition.IsAbove -> ComparisonOperator.IsAbove
}


/**
 * KeyedStyle's priority becomes the IndexedCondition index that custom state is compared against,
 * and ResourceStyle becomes the creativeCopy existence check.
 */
fun ConditionalStyle.toTransitionPredicate(): TransitionPredicate = when (this) {
    is ConditionalStyle.FlagStyle -> TransitionPredicate.MatchCondition(
        when (this.condition) {
            BooleanCheckB.IsTrue -> BrandNameStyle.IsTrue
            BooleanCheckB.IsFalse -> BrandNameStyle.IsFalse
        },
        this.enabled
    )
    is ConditionalStyle.ValueStyle -> TransitionPredicate.EqualsCondition(toComparisonOperator(this.condition), this.value)
    is ConditionalStyle.NullableValueStyle -> TransitionPredicate.NullableCondition(toComparisonOperator(this.condition), this.value)
    is ConditionalStyle.StringStyle -> TransitionPredicate.ContainsCondition(toComparisonOperator(this.condition), this.value)
    is ConditionalStyle.BooleanStyle -> TransitionPredicate.BooleanCondition(
        when (this.condition) {
            BooleanCondition.Is -> MatchOperator.Is
            BooleanCondition.IsNot -> MatchOperator.IsNot
        },
        this.enabled
    )
    is ConditionalStyle.ResourceStyle -> TransitionPredicate.NotEqualsCondition(
        when (this.condition) {
            ContentCondition.Exists -> ExistenceCheck.Exists
            ContentCondition.NotExists -> ExistenceCheck.NotExists
        },
        this.value
    )
    is ConditionalStyle.KeyedStyle -> TransitionPredicate.IndexedCondition(toComparisonOperator(this.condition), this.key, this.priority)
    is ConditionalStyle.InputStyle -> TransitionPredicate.TripleCondition(
        when (this.condition) {
            BooleanCondition.Is -> MatchOperator.Is
            BooleanCondition.IsNot -> MatchOperator.IsNot
        },
        this.input,
        this.value
    )
}
