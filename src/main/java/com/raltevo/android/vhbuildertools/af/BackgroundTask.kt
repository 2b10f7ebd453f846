/*
 * Runs one small job chosen by the integer taskType, casting payload and extra to the types that
 * job needs. Each value from 0 to 28 has its own branch, and any other value takes the else
 * branch, which logs and throws. Several branches complete a TaskCompletionSource or future with
 * either a result or the caught Exception. The serial branches (13, 16, 25) run a runnable and
 * schedule the next one in a finally block, so the queue keeps moving even when that runnable
 * throws. Callers must pair each taskType with matching payload and extra types, because a
 * mismatch throws ClassCastException from run.
 */
package com.raltevo.android.vhbuildertools.af

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.translation.ViewTranslationResponse

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.strictmode.Violation

import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.cf.ViewOnClickListener
import com.raltevo.android.vhbuildertools.d9.SidecarWindowBackend
import com.raltevo.android.vhbuildertools.d9.WindowLayoutInfo
import com.raltevo.android.vhbuildertools.dj.TaskCompletionSource
import com.raltevo.android.vhbuildertools.productdetail.ProductViewModel
import com.raltevo.android.vhbuildertools.config.AndroidContentCaptureManager
import com.raltevo.android.vhbuildertools.scheduling.Processor
import com.raltevo.android.vhbuildertools.scheduling.WorkerWrapper
import com.raltevo.android.vhbuildertools.fm.AppCheckToken
import com.raltevo.android.vhbuildertools.gm.DefaultAppCheckToken
import com.raltevo.android.vhbuildertools.gm.DefaultFirebaseAppCheck
import com.raltevo.android.vhbuildertools.gm.StorageHelper
import com.raltevo.android.vhbuildertools.go.ResultProducer
import com.raltevo.android.vhbuildertools.hf.WorkQueue
import com.raltevo.android.vhbuildertools.hn.Event
import com.raltevo.android.vhbuildertools.hn.EventHandler
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.TransactionExecutor
import com.raltevo.android.vhbuildertools.k9.ConstraintController
import com.raltevo.android.vhbuildertools.l9.ConstraintTracker
import com.raltevo.android.vhbuildertools.lm.LazySet
import com.raltevo.android.vhbuildertools.lm.OptionalProvider
import com.raltevo.android.vhbuildertools.lo.DeviceCacheManager
import com.raltevo.android.vhbuildertools.crashshield.CrashShieldHandler
import com.raltevo.android.vhbuildertools.mm.CustomThreadFactory
import com.raltevo.android.vhbuildertools.mm.DelegatingScheduledFuture
import com.raltevo.android.vhbuildertools.n9.WorkGenerationalId
import com.raltevo.android.vhbuildertools.o9.WorkForegroundRunnable
import com.raltevo.android.vhbuildertools.p9.AbstractFuture
import com.raltevo.android.vhbuildertools.p9.SettableFuture
import com.raltevo.android.vhbuildertools.qe.AppEvent
import com.raltevo.android.vhbuildertools.yn.DeferredHandler
import com.raltevo.android.vhbuildertools.yn.Provider
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import com.raltetia.roktsdk.internal.util.runOnView

import java.util.Objects
import java.util.concurrent.Callable

import org.json.JSONException
import org.json.JSONObject

/**
 * Runnable whose work is selected by [taskType], acting on [payload] and [extra].
 */
class BackgroundTask(@JvmField val taskType: Int, @JvmField val payload: Any?, @JvmField val extra: Any?) : Runnable{

    /**
     * Fixes taskType at 4, with the link as payload and the view model as extra, so run() stores
     * the link into sizeGuideLink.
     */
    constructor(viewModel: ProductViewModel, link: String) : this(4, link, viewModel)

    /**
     * None of the casts is guarded, so a wrong payload or extra escapes run as ClassCastException,
     * and the else branch always throws.
     */
    override fun run() {
        when(taskType){
            0 -> {
                val parameters = payload as String
                val buttonCode = extra as AppEvent
                // There are two nested CrashShield guards. If either class is flagged as crashing,
                // the send is skipped, and a Throwable from inside is passed to that class's
                // handler instead of leaving run.
                if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager::class.java)) {
                    try {
                        val appEvents = listOf(buttonCode)
                        if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                            try {
                                // The single event is wrapped in a one-element list, and the
                                // parameters string travels as payload.
                                RemoteServiceWrapper.sendEvents(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, parameters, appEvents)
                            } catch (th: Throwable) {
                                CrashShieldHandler.handleThrowable(RemoteServiceWrapper::class.java, th)
                            }
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(OnDeviceProcessingManager::class.java, th)
                    }
                }
            }
            1 -> {
                (payload as ResourcesCompat.FontCallback).onFontRetrieved(extra as Typeface)
            }
            2 -> {
                val keyHash = payload as String
                val configHash = extra as String
                // An empty float array is passed as the third argument, so no values go with the
                // two hashes.
                ViewOnClickListener.processPredictedResult(keyHash, configHash, floatArrayOf())
            }
            3 -> {
                val it = payload as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                val task = extra as WindowLayoutInfo
                // Passes the new layout info to the wrapped callback on whichever thread runs this
                // task.
                it.callback.accept(task)
            }
            4 -> {
                (extra as ProductViewModel).sizeGuideLink.setValue(payload as String)
            }
            5 -> {
                AndroidContentCaptureManager.ViewTranslationHelperMethods.doTranslation(payload as AndroidContentCaptureManager, extra as LongSparseArray<ViewTranslationResponse>)
            }
            6 -> {
                val finalEndAlpha = payload as Processor
                val listener = extra as WorkGenerationalId
                finalEndAlpha.onExecuted(listener, false)
            }
            7 -> {
                val loadState = payload as WorkerWrapper
                val loadData = extra as SettableFuture<*>
                // Only a Cancellation held in the worker result future triggers cancel. A normal
                // result or null leaves loadData untouched.
                val r = loadState.workerResultFuture.value as? AbstractFuture.Cancellation
                if (r != null) {
                    // With true, cancel may interrupt a thread that is running the future.
                    loadData.cancel(true)
                }
            }
            8 -> {
                val animator = payload as View
                val endListener = extra as Function0<Unit>
                runOnView(animator, endListener)
            }
            9 -> {
                val refreshHandler = payload as DefaultFirebaseAppCheck
                val logger = StorageHelper.logger
                val p = refreshHandler.storageHelper.sharedPreferences
                // Both keys must be present. If either is missing, nothing is restored and
                // cachedToken keeps its current value, but the source is still completed below.
                val type = p.get().getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val token = p.get().getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                var appCheckToken: DefaultAppCheckToken? = null
                if (type != null && token != null) {
                    try {
                        // valueOf throws IllegalArgumentException for a name that is not a
                        // TokenType. For example, a stored type "FOO" reaches the catch and
                        // deletes both keys.
                        appCheckToken = when (StorageHelper.TokenType.valueOf(type)) {
                            StorageHelper.TokenType.DEFAULT_APP_CHECK_TOKEN -> DefaultAppCheckToken.deserializeTokenJson(token)
                            StorageHelper.TokenType.UNKNOWN_APP_CHECK_TOKEN -> DefaultAppCheckToken.constructFromRawToken(token)
                            else -> {
                                logger.error("Reached unreachable section in #retrieveAppCheckToken()")
                                null
                            }
                        }
                    } catch (e: IllegalArgumentException) {
                        logger.error("Failed to parse TokenType of stored token " + " with type [" + type + "] with exception: " + e.message)
                        // Removes both keys so that the same unparsable entry is not read again on
                        // a later load.
                        p.get().edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                        appCheckToken = null
                    }
                }
                // A null result never replaces an existing cachedToken.
                if (appCheckToken != null) {
                    refreshHandler.cachedToken = appCheckToken
                }
                val source = extra as TaskCompletionSource<Any?>
                // The source is completed with null whether or not a token was restored, so
                // waiters only learn that loading has finished.
                source.setResult(null)
            }
            10 -> { //SetCachedToken
                val cachedToken = (payload as DefaultFirebaseAppCheck).storageHelper
                val apiToken = extra as AppCheckToken
                val cachedTokenSet = cachedToken.sharedPreferences.get().edit()
                // A DefaultAppCheckToken is stored as JSON holding token, receivedAt and
                // expiresIn, and is tagged DEFAULT. Any other AppCheckToken keeps only its raw
                // token and is tagged UNKNOWN. This matches how case 9 chooses between
                // deserializeTokenJson and constructFromRawToken.
                if (apiToken is DefaultAppCheckToken) {
                    var serializedToken: String? = null
                    try {
                        val json = JSONObject()
                        json.put("token", apiToken.token)
                        json.put("receivedAt", apiToken.receivedAt)
                        json.put("expiresIn", apiToken.expiresIn)
                        serializedToken = json.toString()
                    } catch (e: JSONException) {
                        // If serialization fails, serializedToken stays null, and that null is
                        // still put under the token key.
                        Log.e("com.raltevo.android.vhbuildertools.gm.b", "Could not serialize token: " + e.message)
                    }
                    // apply queues the write to disk asynchronously, so this branch returns
                    // without waiting for it.
                    cachedTokenSet.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serializedToken)
                            .putString("com.google.firebase.appcheck.TOKEN_TYPE", StorageHelper.TokenType.DEFAULT_APP_CHECK_TOKEN.name)
                            .apply();
                } else {
                    cachedTokenSet.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", apiToken.token)
                            .putString("com.google.firebase.appcheck.TOKEN_TYPE", StorageHelper.TokenType.UNKNOWN_APP_CHECK_TOKEN.name)
                            .apply();
                }
            }
            11 -> {
                val source = extra as TaskCompletionSource<Any?>
                val task = payload as FirebaseMessaging
                try {
                    // Any Exception from blockingGetToken fails the task instead of leaving run.
                    // Errors are not caught and still propagate.
                    source.setResult(task.blockingGetToken())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            12 -> {
                val source = extra as TaskCompletionSource<Any?>
                val task = payload as ResultProducer
                try {
                    // Same completion rule as case 11: the produced value becomes the result, and
                    // an Exception becomes the failure.
                    source.setResult(task.produce())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            13 -> {
                val itemView = payload as WorkQueue.WorkNode
                val left = extra as WorkQueue
                try {
                    // The finally block returns the node to the queue even if the callback throws,
                    // so the next item still starts before the exception leaves run.
                    itemView.callback.run()
                } finally {
                    left.finishItemAndStartNew(itemView)
                }
            }
            14 -> { //addObserverForBackInvoker
                val activity = payload as ComponentActivity
                val onBackPressedDispatcher = extra as OnBackPressedDispatcher
                activity.addObserverForBackInvoker(onBackPressedDispatcher)
            }
            15 -> { //NotifyChanged
                val animation = payload as MultiInstanceInvalidationClient
                val deltas = extra as Array<String>
                // Observers receive a copy, not the array the caller passed in.
                val tables = deltas.copyOf(deltas.size)
                // The observer map stays locked for the whole walk, so entries cannot be added or
                // removed mid-iteration. RemoteObserver entries are skipped, and every other
                // observer is notified of the tables.
                synchronized(animation.invalidationTracker.observerMap){
                    val iterator = animation.invalidationTracker.observerMap.iterator();
                    while (iterator.hasNext()) {
                        val next = iterator.next();
                        val key = next.key
                        val value = next.value
                        if (key !is MultiInstanceInvalidationClient.RemoteObserver) {
                            value.notifyByTableNames(tables);
                        }
                    }
                }
            }
            16 -> {
                val startScreen = payload as Runnable
                val resources2 = extra as TransactionExecutor
                try {
                    startScreen.run()
                } finally {
                    // scheduleNext runs even when the task throws, so later queued runnables are
                    // not stalled.
                    resources2.scheduleNext()
                }
            }
            17 -> {
                val extensions = payload as List<*>
                val toParse = extra as ConstraintTracker<*>
                // Each controller reads the tracker's currentState afresh, then gets it both as
                // currentValue and through updateCallback.
                for (channelName in extensions as List<ConstraintController<Any?>>) {
                    val tree = toParse.currentState
                    channelName.currentValue = tree
                    channelName.updateCallback(channelName.callback, tree)
                }
            }
            18 -> {
                val backend = payload as JobInfoSchedulerService
                val event = extra as JobParameters
                // The false argument to jobFinished tells JobScheduler not to reschedule the job.
                backend.jobFinished(event, false);
            }
            19 -> {
                val payload = payload as OptionalProvider<Any?>
                val extra = extra as Provider<Any?>
                // Any delegate other than EMPTY_PROVIDER means a provider was already supplied, so
                // a second call throws.
                if (payload.delegate !== OptionalProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val localSdkProvider: DeferredHandler<Any?>
                // The pending handler is taken and cleared under the lock, then called outside it
                // with the new provider, so it fires only once.
                synchronized(payload) {
                    localSdkProvider = payload.handler
                    payload.handler = null;
                    payload.delegate = extra
                }
                localSdkProvider.handle(extra)
            }
            20 -> {
                val payload = payload as LazySet<Any?>
                val extra = extra as Provider<Any?>
                synchronized(payload) {
                    // Until actualSet exists, providers are queued unresolved. After that, each
                    // provider is resolved at once with get() and its value is added.
                    if (payload.actualSet == null) {
                        payload.providers.add(extra)
                    } else {
                        payload.actualSet.add(extra.get())
                    }
                }
            }
            21 -> {
                val data = payload as Map.Entry<*, *>
                val context = extra as Event<Any?>
                (data.key as EventHandler<Any?>).handle(context)
            }
            22 -> {
                val contextLocal = payload as DeviceCacheManager
                // Preferences are opened only once, and only when a context is supplied. A null
                // context leaves sharedPref null for a later attempt.
                val appContext = extra as Context?
                if (contextLocal.sharedPref == null && appContext != null) {
                    contextLocal.sharedPref = appContext.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            23 -> {
                val me = payload as CustomThreadFactory
                // The priority and the optional StrictMode policy are set on the current thread
                // before the wrapped runnable runs, so they apply to it.
                Process.setThreadPriority(me.priority)
                me.policy?.let { StrictMode.setThreadPolicy(it) };
                (extra as Runnable).run()
            }
            24 -> {
                val callable = payload as Callable<Any?>
                val manager = extra as DelegatingScheduledFuture.Completer<Any?>
                try {
                    // An Exception from call goes to the completer as a failure. Errors escape
                    // run.
                    val result = callable.call()
                    manager.set(result)
                } catch (e: Exception) {
                    manager.setException(e);
                }
            }
            25 -> { //execute
                val me = payload as AppCompatDelegate.SerialExecutor
                val llIterator = extra as Runnable
                val delegateCompat = me
                try {
                    llIterator.run()
                } finally {
                    // Like case 16, the next runnable is scheduled even when this one throws.
                    delegateCompat.scheduleNext()
                }
            }
            26 -> {
                val dataSet = payload as DefaultSpecialEffectsController
                val dataMap = extra as SpecialEffectsController.Operation
                dataSet.applyContainerChanges(dataMap)
            }
            27 -> {
                val AndroidxFragmentTransaction = payload as SpecialEffectsController.Operation
                val finalState = extra as DefaultSpecialEffectsController.TransitionEffect
                if (android.util.Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(AndroidxFragmentTransaction)
                }
                AndroidxFragmentTransaction.completeEffect(finalState)
            }
            28 -> {
                val workRepository = payload as WorkForegroundRunnable
                val AndroidxWorkRequest = extra as SettableFuture<Any?>
                // If the work future was cancelled, the cancellation is passed on. Otherwise the
                // settable future is chained to the worker's foreground info future and completes
                // when that one does.
                val state = workRepository.future.value
                if (state is AbstractFuture.Cancellation) {
                    AndroidxWorkRequest.cancel(true);
                } else {
                    AndroidxWorkRequest.setFuture(workRepository.worker.getForegroundInfoAsync());
                }
            }
            else -> { //CrashIfDisallowed
                // Every taskType outside 0 to 28 reaches this branch. The violation is logged with
                // the payload string and then thrown out of run.
                val AndroidStrictMode = payload as String
                val InCarBluetooth = extra as Violation
                android.util.Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $AndroidStrictMode", InCarBluetooth)
                throw InCarBluetooth
            }
        }
    }
}
