/*
 * Each variant pairs one condition type with its payload, and because the class is sealed a when
 * over ConditionalStyle can cover every case without an else branch. The variants are plain
 * classes, not data classes, so two instances with equal fields are not equal.
 */
package com.raltevo.android.vhbuildertools.model2

/**
 * A style value paired with the condition it depends on.
 */
sealed class ConditionalStyle {
    class InputStyle(val condition: BooleanCondition, val input: String, val value: String) :
        ConditionalStyle()

    class FlagStyle(val condition: BooleanCheckB, val enabled: Boolean) : ConditionalStyle()
    class BooleanStyle(val condition: BooleanCondition, val enabled: Boolean) : ConditionalStyle()
    class StringStyle(val condition: ComparisonCondition, val value: String) : ConditionalStyle()
    /**
     * This is the only variant whose value may be null.
     */
    class NullableValueStyle(val condition: ComparisonCondition, val value: String?) : ConditionalStyle()
    class KeyedStyle(val condition: ComparisonCondition, val key: String, val priority: Int) : ConditionalStyle()
    class ResourceStyle(val condition: ContentCondition, val value: String) : ConditionalStyle()
    class ValueStyle(val condition: ComparisonCondition, val value: String) : ConditionalStyle()
}
