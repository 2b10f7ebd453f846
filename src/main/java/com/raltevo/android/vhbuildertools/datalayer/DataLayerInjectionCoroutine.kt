/*
 * Runs the injector's script in a WebView when invoked. The result does not come back from invoke;
 * JavascriptResultCallback resumes the waiting continuation once the WebView answers.
 */
package com.raltevo.android.vhbuildertools.datalayer

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.model3.DataLayerObject
import kotlin.coroutines.Continuation

internal class DataLayerInjectionCoroutine(
    private val webView: WebView,
    private val injector: DataLayerInjector,
    private val continuation: Continuation<DataLayerObject?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns at once; the continuation is resumed later, from the callback.
        webView.evaluateJavascript(injector.injectionScript, JavascriptResultCallback(continuation, injector))
    }
}
