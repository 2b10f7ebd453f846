/*
 * Turns credit navigation events into snackbar calls, resolving the text from Android string
 * resources and then invoking the stored showSnackbar function.
 */
package com.raltevo.android.vhbuildertools.credit

import android.content.res.Resources
import com.raltevo.android.vhbuildertools.creditapplication2.CreditNavConstants
import com.raltevo.android.vhbuildertools.creditapplication2.MessageEvent
import com.raltevo.android.vhbuildertools.creditapplication2.NetworkErrorEvent
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.scaffold.SnackbarDuration
import com.raltevo.android.vhbuildertools.scaffold.SnackbarResult
import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.KFunction

/**
 * Shows a snackbar for each event: an indefinite one with a dismiss action when the
 * network is unavailable, otherwise a long one with the event's message.
 */
public class SnackbarMessageCollector(private val showSnackbar: KFunction<SnackbarResult>, private val resources: android.content.res.Resources) {

    @Suppress("UNCHECKED_CAST")
    public suspend fun collect(event: CreditNavConstants) {
        when (event) {
            is NetworkErrorEvent -> {
                // showSnackbar is stored as a KFunction and cast, without a check, to a suspend
                // function taking a message, an optional action label and a duration. A function
                // of any other shape fails only when it is called.
                val show = showSnackbar as suspend (String, String?, SnackbarDuration) -> SnackbarResult
                val message = resources.getString(Strings.network_connection_message)
                val action = resources.getString(Strings.dismiss)
                show(message, action, SnackbarDuration.Indefinite)
            }
            is MessageEvent -> {
                val show = showSnackbar as suspend (String, String?, SnackbarDuration) -> SnackbarResult
                // messageRes goes to Resources.getString, so it must be a valid string resource
                // id, or NotFoundException is thrown.
                val message = resources.getString(event.messageRes)
                // Passing a null action label shows the message with no button.
                show(message, null, SnackbarDuration.Long)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
