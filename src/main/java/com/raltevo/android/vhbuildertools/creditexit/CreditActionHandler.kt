/*
 * Lets one callback type serve the exit sheet, image loading and file saving, with the three
 * constructor slots changing meaning per mode. Every slot and the argument are cast only on each
 * invocation, so a wrong pairing of mode and arguments fails when the callback runs, not when it
 * is built.
 */
package com.raltevo.android.vhbuildertools.creditexit

import android.app.Activity
import android.net.Uri
import coil.compose.AsyncImagePainter
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.creditapplication3.CancelCreditApplicationConfirm
import com.raltevo.android.vhbuildertools.creditapplication3.CancelCreditApplicationContinue
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import java.io.InputStream

/**
 * Shared callback whose behaviour is chosen by [mode]:
 * 0 handles an exit confirmation event, 1 forwards an image state to the matching callback,
 * anything else copies an input stream into the given uri and then reports the uri.
 */
class CreditActionHandler(
    @JvmField val argOne: Any?,
    @JvmField val argTwo: Any?,
    @JvmField val argThree: Any?,
    @JvmField val mode: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects a SealedBase event, argOne an AnalyticsService, argTwo the
                // navigator and argThree a nullable Activity.
                val event = obj as SealedBase
                val analyticsService = argOne as AnalyticsService
                when (event) {
                    is ConfirmEvent -> {
                        // Continue path: the user stays in the application, so the sheet is closed
                        // returning true to whoever opened it.
                        analyticsService.track(CancelCreditApplicationContinue.INSTANCE)
                        (argTwo as ResultBackNavigator<Boolean>).navigateBack(true)
                    }
                    is DismissEvent -> {
                        analyticsService.track(CancelCreditApplicationConfirm.INSTANCE)
                        // Cancel path: with a null activity only the analytics event is sent and
                        // nothing closes.
                        val activity = argThree as Activity?
                        activity?.finish()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                // Each state goes to its own nullable slot and a null slot skips that state; Empty
                // triggers nothing.
                val state = obj as AsyncImagePainter.State
                when (state) {
                    is AsyncImagePainter.State.Loading -> {
                        (argOne as Function1<Any?, Any?>?)?.invoke(state)
                    }
                    is AsyncImagePainter.State.Success -> {
                        (argTwo as Function1<Any?, Any?>?)?.invoke(state)
                    }
                    is AsyncImagePainter.State.Error -> {
                        (argThree as Function1<Any?, Any?>?)?.invoke(state)
                    }
                    is AsyncImagePainter.State.Empty -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // The last mode treats obj as the target uri. use closes the input stream even if
                // opening or copying fails. When openOutputStream returns null nothing is copied,
                // yet the callback still receives the uri. If the copy throws, the callback is not
                // reached.
                val inputStream = argOne as InputStream
                val activity = argThree as CreditApplicationActivity
                val uri = obj as Uri
                inputStream.use { source ->
                    activity.contentResolver.openOutputStream(uri)?.use { target ->
                        source.copyTo(target)
                    }
                }
                (argTwo as Function1<Uri, Any?>).invoke(uri)
            }
        }
    }
}
