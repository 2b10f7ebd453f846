/*
 * Implements b so that a call to onDestroy removes the event listener stored under
 * partnerInfo.timeStampedViewName from the shared repository.
 */
package com.raltetia.roktsdk

import android.content.Context
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.lifecycle.b

internal class ExecuteLifeCycleObserver(
    val context: Context,
    val applicationStateRepository: ApplicationStateRepository,
    val partnerInfo: PartnerDataInfo,
    val processLifecycle: Lifecycle,
    val lifecycle: Lifecycle?
) : b {

    fun observe() {
        // Posted to a Handler on the main looper, so registration runs on the main thread whatever
        // thread observe is called from, and it happens on a later loop pass.
        Handler(context.mainLooper).post {
            // Falls back to the process lifecycle when no lifecycle was supplied
            lifecycle?.a(this) ?: processLifecycle.a(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        applicationStateRepository.removeEventListeners(
            partnerInfo.timeStampedViewName ?: ""
        )
    }
}
