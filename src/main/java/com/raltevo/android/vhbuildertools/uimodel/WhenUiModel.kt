/*
 * Describes a conditional container: child components with state-dependent properties, transition
 * predicates that default to an empty list, viewport breakpoints, a dark-mode flag and the Compose
 * enter and exit transitions.
 */
package com.raltevo.android.vhbuildertools.uimodel

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

public data class WhenUiModel(
    override val properties: List<StateBlockUiModel>?,
    public val predicates: List<TransitionPredicate> = emptyList(),
    val breakpoints: Map<ViewportType, Int>,
    val children: List<Component>,
    val isDarkModeEnabled: Boolean,
    val enterTransitions: EnterTransition,
    val exitTransitions: ExitTransition,
    val functionallyHidden: Boolean = false
) : EntryGroup {
    override fun toString(): String {
        return "WhenUiModel(properties=$properties, predicates=$predicates, breakpoints=$breakpoints, children=$children, isDarkModeEnabled=$isDarkModeEnabled, enterTransitions=$enterTransitions, exitTransitions=$exitTransitions, functionallyHidden=$functionallyHidden)"
    }
}
