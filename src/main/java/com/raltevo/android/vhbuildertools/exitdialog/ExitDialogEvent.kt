package com.raltevo.android.vhbuildertools.exitdialog

/**
 * Events of the exit dialog, handled by UiEventDispatcher kind 27: close finishes the activity,
 * stay keeps the user on the screen.
 */
sealed interface ExitDialogEvent

object CloseClicked : ExitDialogEvent

object StayClicked : ExitDialogEvent

/** changesSaved picks which close event is tracked. */
data class ExitDialogState(val changesSaved: Boolean)
