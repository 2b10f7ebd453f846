package com.raltevo.android.vhbuildertools.creditlimit

/**
 * Events of the credit limit screen, handled by UiEventDispatcher kind 6.
 */
sealed interface CreditLimitEvent

/** The user picked an option. */
data class SelectionChanged(val selection: CreditLimitOption) : CreditLimitEvent

/** Continue was tapped. */
object ContinueClicked : CreditLimitEvent

/** Back was tapped. */
object BackClicked : CreditLimitEvent

/** Cancel application was tapped: the exit confirmation opens. */
object CancelClicked : CreditLimitEvent
