/*
 * Adapts OkHttp's asynchronous Callback to one of two internal listener interfaces. The
 * constructor that built the instance decides which one: a token listener, or a recommendations
 * listener together with the style keys to read. onResponse sorts each reply into a 204 branch, a
 * successful branch and an error branch. Successful bodies are parsed by getToken or getResponse,
 * and every failure goes through callHandlerForFailureCase. For recommendations, a failure arrives
 * as a success call carrying null.
 */
package com.zaldenex.sdk.android.models.connection

import android.util.Log
import com.zaldenex.sdk.android.ZaldeNex
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

@Suppress("LocalVariableName")
internal class TFAPICallback : Callback {
    private val tag = TFAPICallback::class.java.simpleName

    /**
     * Exactly one of these two handlers is non-null. It is fixed by the constructor, and neither
     * field is reassigned afterwards.
     */
    private var recommendationsHandler: TFAPIRecommendationsHandler? = null
    private var tokenHandler: TFAPITokenHandler? = null

    /**
     * These are the style keys looked up in the recommendations object. Only the recommendations
     * constructor sets them, so the field stays null in token mode.
     */
    private var style: Array<String>? = null

    /**
     * Receives a map keyed by style, or null when the request failed or its body could not be
     * parsed.
     */
    internal interface TFAPIRecommendationsHandler {
        fun onRecommendationsSuccess(responses: HashMap<String, TFAPIResponse?>?)
    }

    internal constructor(handler: TFAPITokenHandler) {
        tokenHandler = handler
    }

    internal constructor(style: Array<String>, handler: TFAPIRecommendationsHandler) {
        this.style = style
        recommendationsHandler = handler
    }

    /**
     * The elvis branch runs only when tokenHandler is null, because onTokenFailure returns Unit,
     * which is non-null. So a token instance receives the message, while a recommendations
     * instance receives null and the message is dropped.
     */
    private fun callHandlerForFailureCase(errorMessage: String?) {
        tokenHandler?.onTokenFailure(errorMessage)
                ?: recommendationsHandler?.onRecommendationsSuccess(null)
    }

    /**
     * Adds one entry per requested style, in style order. The entry is a filled TFAPIResponse when
     * the key is present and not JSON null, and a null value otherwise; for example, styles [a, b]
     * with only a present give {a=response, b=null}. Returns null when the root lacks the
     * recommendations key or when any JSONException is thrown, including from a cta object that
     * lacks its message or url.
     */
    private fun getResponse(responseBody: String): HashMap<String, TFAPIResponse?>? {
        Log.d(tag, "getResponse - input: $responseBody")

        try {
            val root = JSONObject(responseBody)
            val responseDictionary = HashMap<String, TFAPIResponse?>()
            if (root.has(TFAPIResponse.RECOMMENDATIONS_KEY)) {
                val recommendations = root.getJSONObject(TFAPIResponse.RECOMMENDATIONS_KEY)

                for (s in style!!) {
                    if (recommendations.has(s) && !recommendations.isNull(s)) {
                        val item = recommendations.getJSONObject(s)
                        val response = TFAPIResponse()

                        // Every parsed entry is marked. The optional fields below are assigned
                        // only when their keys are present.
                        response.hasRecommendations(true)

                        if (item.has(TFAPIResponse.SCORE_KEY)) {
                            response.rating = item.getInt(TFAPIResponse.SCORE_KEY)
                        }

                        if (item.has(TFAPIResponse.MESSAGE_KEY)) {
                            response.message = item.getString(TFAPIResponse.MESSAGE_KEY)
                        }

                        if (item.has(TFAPIResponse.CTA_KEY)) {
                            val cta = item.getJSONObject(TFAPIResponse.CTA_KEY)
                            val ctaText = cta.getString(TFAPIResponse.MESSAGE_KEY)
                            val ctaUrl = cta.getString(TFAPIResponse.URL_KEY)
                            response.primaryCta = TFCta(ctaText, ctaUrl)
                        }

                        if (item.has(TFAPIResponse.PROFILE_SWITCHER_CTA)) {
                            val profileSwitcherCta = item.getJSONObject(TFAPIResponse.PROFILE_SWITCHER_CTA)
                            val linkText = profileSwitcherCta.getString(TFAPIResponse.MESSAGE_KEY)
                            val linkUrl = profileSwitcherCta.getString(TFAPIResponse.URL_KEY)
                            response.profileSwitcherCta = TFCta(linkText, linkUrl)
                        }

                        if (item.has(TFAPIResponse.DISCOVERY_CTA)) {
                            val discoveryCta = item.getJSONObject(TFAPIResponse.DISCOVERY_CTA)
                            val linkText = discoveryCta.getString(TFAPIResponse.MESSAGE_KEY)
                            val linkUrl = discoveryCta.getString(TFAPIResponse.URL_KEY)
                            response.discoveryCta = TFCta(linkText, linkUrl)
                        }

                        if (item.has(TFAPIResponse.REFRESH_AFTER_KEY)) {
                            response.refreshAfter = item.getInt(TFAPIResponse.REFRESH_AFTER_KEY)
                        }

                        if (item.has(TFAPIResponse.SIZE_KEY)) {
                            response.size = item.getString(TFAPIResponse.SIZE_KEY)
                        }

                        if (item.has(TFAPIResponse.STATUS_KEY)) {
                            response.status = item.getString(TFAPIResponse.STATUS_KEY)
                        }

                        responseDictionary[s] = response
                    } else {
                        responseDictionary[s] = null
                    }
                }
            } else {
                return null
            }

            return responseDictionary
        } catch (e: JSONException) {
            Log.e(tag, e.message, e)
        }

        return null
    }

    /**
     * Returns the token string, or null when the key is missing or the body is not a valid JSON
     * object.
     */
    private fun getToken(responseBody: String): String? {
        try {
            val root = JSONObject(responseBody)
            if (root.has(TFAPIResponse.TOKEN_KEY)) {
                return root.getString(TFAPIResponse.TOKEN_KEY)
            }
        } catch (e: JSONException) {
            Log.e(tag, e.message, e)
        }

        return null
    }

    override fun onFailure(call: Call, e: IOException) {
        Log.e(tag, "TFAPI network error for call: $call", e)
        callHandlerForFailureCase(e.message)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // The 204 check runs before isSuccessful, which would also accept 204. An empty reply is
        // therefore reported as a failure instead of being parsed.
        if (response.code == 204) {
            Log.i(tag, "onResponse - service unavailable - call: $call response: $response")
            response.close()
            callHandlerForFailureCase("Service currently unavailable")
        } else if (response.isSuccessful) {
            Log.d(tag, "onResponse - Success - call: $call response: $response")
            try {
                // Local copies let the null checks in the when branches smart-cast these mutable
                // fields.
                val recommendationsHandler = recommendationsHandler
                val tokenHandler = tokenHandler
                val body = response.body
                when {
                    recommendationsHandler != null -> {
                        // A token sent in this header is passed to the SDK setter before the
                        // handler is called.
                        if (response.header("X-TF-UserToken") != null) {
                            ZaldeNex.__internalSetToken(response.header("X-TF-UserToken")!!)
                        }
                        body?.let { recommendationsHandler.onRecommendationsSuccess(getResponse(it.string())) }
                    }
                    // string() reads and closes the body. An IOException from it is caught below
                    // and reported as a failure.
                    tokenHandler != null && body != null -> tokenHandler.onTokenSuccess(getToken(body.string()))
                    else -> callHandlerForFailureCase("Unexpected Error - empty response body")
                }
            } catch (e: IOException) {
                Log.e(tag, e.message, e)
                callHandlerForFailureCase(e.message)
            }

        } else {
            Log.e(tag, "onResponse - Error - call: $call response: $response")
            response.close()
            callHandlerForFailureCase("Response error")
        }
    }

    internal interface TFAPITokenHandler {
        fun onTokenFailure(errorMessage: String?)

        fun onTokenSuccess(token: String?)
    }
}
