/*
 * Holds a snackbar's text resource plus defaulted code, length and loading-reset settings.
 */
package com.raltevo.android.vhbuildertools.apifeedback

import com.raltevo.android.vhbuildertools.listeners.StringResource

data class SnackbarMessage(
    val textResource: StringResource,
    val code: Int = -1,
    val length: Int = 0,
    val resetLoading: Boolean = true,
)
