/*
 * Turns the WebView's script result into a DataLayerObject and resumes the suspended caller with
 * it. Any failure while unescaping or parsing gives null instead.
 */
package com.raltevo.android.vhbuildertools.datalayer

import android.webkit.ValueCallback
import com.raltevo.android.vhbuildertools.deeplink.GsonProvider
import com.raltevo.android.vhbuildertools.model3.DataLayerObject
import org.apache.commons.text.StringEscapeUtils
import kotlin.Result
import kotlin.coroutines.Continuation

internal class JavascriptResultCallback(
    private val continuation: Continuation<DataLayerObject?>,
    private val dataLayer: DataLayerInjector
) : ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        val response = value!!
        val dataLayerObject: DataLayerObject? = try {
            // evaluateJavascript hands back a JSON-encoded value, so a string result arrives
            // quoted and escaped. Unescaping and then stripping the outer quotes gives the raw
            // JSON, e.g. "{\"a\":1}" becomes {"a":1}.
            val escaped = StringEscapeUtils.unescapeJava(response)
            val scriptResponse = escaped.removeSurrounding("\"")
            GsonProvider.getGson().fromJson(scriptResponse, DataLayerObject::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            // The caller still gets resumed, with null, so it never waits forever on a bad
            // response.
            null
        }

        // The continuation may already have been resumed.
        try {
            continuation.resumeWith(Result.success(dataLayerObject))
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
