/*
 * Runs when a Remote Config activation finishes, whether or not it succeeded, since the task
 * result is never read. It performs MainApplication's two init calls on the application, posts
 * true to the owner's booleanState, and launches ConfigRefreshCoroutine on the background
 * dispatcher with the target's config repository and startup manager.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.raltevo.android.vhbuildertools.dispatchers.AppDispatchers
import com.raltevo.android.vhbuildertools.resources3.ConfigRefreshCoroutine
import com.raltevo.android.vhbuildertools.resources3.ServiceHolder
import com.raltevo.android.vhbuildertools.update.UpdateContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.MainApplication

class ActivateListener(
    private val owner: RemoteConfigManager,
    private val target: UpdateContext
) : OnCompleteListener<Boolean> {

    override fun onComplete(it: Task<Boolean>) {
        MainApplication.initGlassbox(MainApplication.application)
        MainApplication.initMPulse(MainApplication.application)
        owner.booleanState.postValue(true)
        // The cast throws ClassCastException if the UpdateContext passed in is not a
        // ServiceHolder.
        val holder = target as ServiceHolder
        val service = holder.startupManager
        // Default context and start mode (mask 3)
        CoroutineScope(AppDispatchers.background).launch {
            ConfigRefreshCoroutine(holder.configRepository, service)()
        }
    }
}
