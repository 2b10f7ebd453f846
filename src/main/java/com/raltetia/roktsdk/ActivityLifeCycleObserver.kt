/*
 * Keeps the repository's currentActivity pointing at the most recently resumed Activity by
 * registering one callback object on the Application. Only onActivityResumed acts, and all other
 * callbacks are empty. Unregistering works because both methods pass the same lifecycleCallback
 * instance.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

internal class ActivityLifeCycleObserver(private val applicationStateRepository: ApplicationStateRepository) {
    private val lifecycleCallback = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            // Wrapped weakly so the repository never keeps a finished Activity from being garbage
            // collected.
            applicationStateRepository.currentActivity = WeakReference(activity)
        }
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun startObserving(application: Application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallback)
    }

    fun stopObserving(application: Application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallback)
    }
}
