/*
 * One Observer class whose behaviour depends on an integer type, with the target cast to a
 * different screen in each case. Type 0 recomputes a startup mediator flag from two loaded states.
 * Type 1 reacts to a login result by clearing the logged-in flag and opening login. Any other type
 * shows an attestation error snackbar. The target and data must match the type, or the casts throw
 * ClassCastException.
 */
package com.raltevo.android.vhbuildertools.startup

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.DialogStyle
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.login.LoginResultObject
import com.raltevo.android.vhbuildertools.loyaltysignin.LoyaltySignInFragment
import com.raltevo.android.vhbuildertools.deeplink.FlagHolder
import com.raltevo.android.vhbuildertools.deeplink.LinkSpan
import com.raltevo.android.vhbuildertools.deeplink.SnackbarDismissCallback
import androidx.lifecycle.Observer
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import uk.co.ralvavio.nbrownapp.core.network.bff.AttestationException
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

class ObserverCallback(
    private val target: Any,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                // The observed data is not read here; the result depends only on the two current
                // state values.
                val host = target as NbStartupActivity
                val mediator = host.startupMediator
                val actSuccess = host.appConfig.actRepository.loadedState.value != null
                // True only when both the act repository state and the remote config boolean state
                // are non-null.
                mediator.value = actSuccess && RemoteConfigManager.getInstance().booleanState.value != null
            }
            1 -> {
                val result = data as LoginResultObject
                // A logged-in result changes nothing.
                if (!result.isLoggedIn) {
                    (target as LoyaltySignInFragment).viewModel.loggedIn.value = false
                    target.getBaseActivity()?.nbNavigator?.openLogin(null)
                }
            }
            else -> {
                // A null error skips this whole branch, including the reporter reset below.
                val error = data as AttestationException?
                if (error != null) {
                    val activity = target as MainActivity
                    val message = activity.getString(StringResources.attestation_error)
                    val link = BrandHelper.getBrandName()
                    val anchor = activity.binding.root
                    // The snackbar is only shown once
                    if (!FlagHolder.enabled) {
                        FlagHolder.enabled = true
                        // Length of the message alone, taken before the link is appended, marks
                        // where the colour span ends.
                        val length = message.length
                        // 1000 * 5 gives a custom duration of 5000 milliseconds.
                        val snackbar = Snackbar.make(anchor, "$message $link", 1000 * 5)
                        snackbar.setAction("Action", null)
                        val textView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
                        val text = SpannableStringBuilder()
                        text.append(message).setSpan(
                            ForegroundColorSpan(anchor.context.getColor(ColorIds.snack_action)),
                            0, length, 0
                        )
                        // The link span covers the final link.length characters. For example, a
                        // 20-character message and a 6-character link give 27 characters in all,
                        // so the span runs from 21 to 27.
                        text.append(" ").append(link).setSpan(
                            LinkSpan(link, anchor),
                            text.length - link.length, text.length, 0
                        )

                        textView.setText(text, TextView.BufferType.SPANNABLE)
                        textView.setTextAppearance(DialogStyle.NBTextView_12)
                        textView.maxLines = 4
                        // LinkMovementMethod is what lets taps on the link span reach its click
                        // handling.
                        textView.movementMethod = LinkMovementMethod.getInstance()
                        snackbar.show()
                        val callback = SnackbarDismissCallback()
                        snackbar.addCallback(callback)
                    }
                    // Clears the reporter value after a non-null error is handled, whether or not
                    // the snackbar was shown.
                    BffErrorHandler.exceptionReporter.value = null
                }
            }
        }
    }
}
