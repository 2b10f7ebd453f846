package com.raltevo.android.vhbuildertools.creditexit

import android.app.Activity
import android.net.Uri
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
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
        // argOne, argTwo and argThree mean different things per mode, so the constructor arguments
        // must match the mode chosen.
        when (mode) {
            0 -> {
                // A non-SealedBase argument fails this cast with a ClassCastException.
                val event = obj as SealedBase
                val analyticsService = argOne as AnalyticsService
                when (event) {
                    is ConfirmEvent -> {
                        analyticsService.track(com.raltevo.android.vhbuildertools.v30.i.c)
                        (argTwo as com.raltevo.android.vhbuildertools.ns.e).a(true)
                    }
                    is DismissEvent -> {
                        analyticsService.track(com.raltevo.android.vhbuildertools.v30.b.c)
                        // The activity may be null, in which case only the tracking happens.
                        val activity = argThree as Activity?
                        activity?.finish()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                // The a variant is accepted and deliberately produces no callback.
                val state = obj as com.raltevo.android.vhbuildertools.y9.f.b
                when (state) {
                    is com.raltevo.android.vhbuildertools.y9.f.b.c -> {
                        (argOne as Function1<Any?, Any?>?)?.invoke(state)
                    }
                    is com.raltevo.android.vhbuildertools.y9.f.b.d -> {
                        (argTwo as Function1<Any?, Any?>?)?.invoke(state)
                    }
                    is com.raltevo.android.vhbuildertools.y9.f.b.b -> {
                        (argThree as Function1<Any?, Any?>?)?.invoke(state)
                    }
                    is com.raltevo.android.vhbuildertools.y9.f.b.a -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val inputStream = argOne as InputStream
                val activity = argThree as CreditApplicationActivity
                val uri = obj as Uri
                // The input stream is closed even when openOutputStream returns null, and then
                // nothing is copied.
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
