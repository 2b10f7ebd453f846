/*
 * Turns credit navigation events into snackbar calls, reading the message texts from the given
 * Resources and suspending until the supplied showSnackbar returns.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import android.content.res.Resources
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import com.raltevo.android.vhbuildertools.creditapplication2.CreditNavConstants
import com.raltevo.android.vhbuildertools.creditapplication2.SimpleEvent
import com.raltevo.android.vhbuildertools.creditapplication2.StepState
import com.raltevo.android.vhbuildertools.creditapplication2.Strings

class SnackbarEventHandler(private val showSnackbar: suspend (message: String, action: String?, duration: SnackbarDuration) -> SnackbarResult, private val resources: Resources) {
    suspend fun handle(event: CreditNavConstants) {
        // A SimpleEvent shows the network message with a dismiss action for an indefinite
        // duration. A StepState shows the string whose resource id is its index, with no action,
        // for a long duration. The returned results are ignored.
        when (event) {
            is SimpleEvent -> showSnackbar(
                resources.getString(Strings.network_connection_message),
                resources.getString(Strings.dismiss),
                SnackbarDuration.Indefinite
            )
            is StepState -> showSnackbar(
                resources.getString(event.index),
                null,
                SnackbarDuration.Long
            )
        }
    }
}
