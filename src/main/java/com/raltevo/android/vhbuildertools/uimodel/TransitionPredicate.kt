/*
 * Describes the conditions a transition can be gated by, which BottomSheetMapper collects into
 * transitionPredicates. Each variant pairs an operator from ComparisonOperator, ExistenceCheck,
 * MatchOperator or BooleanCheck with its operand: a string, a boolean flag, a key with an index,
 * or an input and value pair. Only NullableCondition accepts a null operand.
 */
package com.raltevo.android.vhbuildertools.uimodel

sealed class TransitionPredicate {
    class EqualsCondition(
        val condition: ComparisonOperator,
        val value: String,
    ) : TransitionPredicate()

    class NotEqualsCondition(
        val condition: ExistenceCheck,
        val value: String,
    ) : TransitionPredicate()

    class IndexedCondition(
        val condition: ComparisonOperator,
        val key: String,
        val index: Int,
    ) : TransitionPredicate()

    class BooleanCondition(
        val condition: MatchOperator,
        val flag: Boolean,
    ) : TransitionPredicate()

    class NullableCondition(
        val condition: ComparisonOperator,
        val value: String?,
    ) : TransitionPredicate()

    class ContainsCondition(
        val condition: ComparisonOperator,
        val value: String,
    ) : TransitionPredicate()

    class MatchCondition(
        val condition: BooleanCheck,
        val flag: Boolean,
    ) : TransitionPredicate()

    class TripleCondition(
        val condition: MatchOperator,
        val input: String,
        val value: String,
    ) : TransitionPredicate()
}
