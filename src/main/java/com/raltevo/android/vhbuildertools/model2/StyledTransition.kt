/*
 * Implements TransitionProperty with a required style; predicates default to empty and order to
 * zero.
 */
package com.raltevo.android.vhbuildertools.model2

class StyledTransition(
    val predicates: List<ConditionalStyle> = emptyList(),
    val order: Int = 0,
    val style: ElementSpec,
    ): TransitionProperty
