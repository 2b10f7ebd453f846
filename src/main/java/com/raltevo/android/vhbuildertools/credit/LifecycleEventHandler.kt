/*
 * Reacts to lifecycle events in one of seven ways chosen by kind. Each way casts receiver and
 * argument to the types it needs, so a wrong pairing fails with ClassCastException when its branch
 * runs. Any kind outside 0 to 5 falls to the last branch.
 */
package com.raltevo.android.vhbuildertools.credit

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.ScreenEvent
import com.raltevo.android.vhbuildertools.creditapplication.AgreementViewModel
import com.raltevo.android.vhbuildertools.creditapplication.LoginCheckCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One observer type for several lifecycle reactions; kind picks the reaction,
// receiver and argument are the objects that reaction works on.
class LifecycleEventHandler(
    val kind: Int,
    val receiver: Any,
    val argument: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            // A new StepOneLoginCheck is built for each event, so nothing carries over between
            // events.
            0 -> StepOneLoginCheck(receiver, argument).onStateChanged(source, event)
            1 -> {
                val permissionState = argument as com.raltevo.android.vhbuildertools.ag.a
                // Reacts only to the event stored in receiver, and skips the update when b()
                // returns g.a.
                if (event == receiver as Lifecycle.Event &&
                    permissionState.b() != com.raltevo.android.vhbuildertools.ag.g.a
                ) {
                    permissionState.d.value = permissionState.a()
                }
            }
            2 -> {
                // startInit runs on every resume, not just the first.
                if (event == Lifecycle.Event.ON_RESUME) (receiver as AgreementViewModel).startInit(argument as Activity)
            }
            3 -> {
                val dispatcher = receiver as OnBackPressedDispatcher
                val activity = argument as ComponentActivity
                // Links the dispatcher to the activity's back-invoked dispatcher once, at
                // creation.
                if (event == Lifecycle.Event.ON_CREATE) {
                    val invoker = activity.onBackInvokedDispatcher
                    dispatcher.setOnBackInvokedDispatcher(invoker)
                }
            }
            4 -> {
                val menuHost = receiver as MenuHostHelper
                // Removing the provider on destroy keeps it from outliving this lifecycle.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    menuHost.removeMenuProvider(argument as MenuProvider)
                }
            }
            5 -> {
                // Tracks the screen event on each start, so coming back to the screen tracks it
                // again.
                if (event == Lifecycle.Event.ON_START) {
                    (receiver as AnalyticsService).track(argument as ScreenEvent)
                }
            }
            else -> {
                val fragmentNavigator: com.raltevo.android.vhbuildertools.v7.k0 =
                    receiver as androidx.navigation.fragment.b
                val entry = argument as androidx.navigation.c
                if (event == Lifecycle.Event.ON_RESUME) {
                    // On resume, the entry is passed to b().b only if it is still in the current
                    // list. On destroy, it is passed without that check.
                    if ((fragmentNavigator.b().e.I.value as List<*>).contains(entry)) {
                        if (androidx.navigation.fragment.b.n()) {
                            entry.toString()
                            source.toString()
                        }
                        fragmentNavigator.b().b(entry)
                    }
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (androidx.navigation.fragment.b.n()) {
                        entry.toString()
                        source.toString()
                    }
                    fragmentNavigator.b().b(entry)
                }
            }
        }
    }
}
