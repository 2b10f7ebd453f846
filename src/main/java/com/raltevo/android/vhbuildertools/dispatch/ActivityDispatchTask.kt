/*
 * A Runnable that carries a target, a request code, a kind and a payload, and delivers the payload
 * to the target when run, so a result can be posted for later delivery. Kinds 0 to 2 forward
 * activity results, either to a holder's callback or through an ActivityResultRegistry. Every
 * other kind starts a predictive search for a fragment. Because target and payload are untyped,
 * each branch casts them, and a wrong pairing throws ClassCastException.
 */
package com.raltevo.android.vhbuildertools.dispatch

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.apierror.SearchCoroutine
import com.raltevo.android.vhbuildertools.search3.SearchResultCallback
import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchFragment
import java.io.Serializable

// Runs one of several posted actions, selected by kind
class ActivityDispatchTask(val target: Any, val requestCode: Int, val kind: Int, val payload: Any?) : Runnable {
    override fun run() {
        when(kind) {
            // Kind 0: the payload may be null or any Serializable, and it goes to the holder's
            // callback with the request code.
            0 -> {
                (target as ResultHolder).callback.onResult(requestCode, payload as Serializable?)
            }
            // Kind 1: the contract produced its result without launching anything, so its value is
            // dispatched directly under the request code.
            1 -> {
                val registry = target as ActivityResultRegistry
                val contractResult = payload as ActivityResultContract.SynchronousResult<*>
                registry.dispatchResult(requestCode, contractResult.value)
            }
            // Kind 2: launching the intent sender failed, so the registry gets RESULT_CANCELED
            // plus an intent carrying the exception under the action and extra that
            // StartIntentSenderForResult uses for that case.
            2 -> {
                val registry = target as ActivityResultRegistry
                val e = payload as IntentSender.SendIntentException
                registry.dispatchResult(requestCode, RESULT_CANCELED,
                    Intent().setAction(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                        .putExtra(
                            ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION,
                            e
                        ))
            }
            else -> {
                val fragment = target as ProductSearchFragment
                // Only the latest request runs: if the fragment's counter has moved on, for
                // example when this task carries 3 but searchRequestCount is now 4, the query is
                // dropped.
                if (fragment.searchRequestCount == requestCode) {
                    val queryText = payload as String
                    val callback = SearchResultCallback(fragment, queryText)
                    val repository = fragment.predictiveSearchRepository
                    val searchCoroutine = SearchCoroutine(repository, queryText, callback)
                    // The search runs on the IO dispatcher in a new scope created for each task,
                    // and results reach the fragment through SearchResultCallback.
                    val emitScope = CoroutineScope(Dispatchers.IO)
                    emitScope.launch { searchCoroutine.invokeSuspend() }
                }
            }
        }
    }
}
