/*
 * Fetches predictive search suggestions for a query and hands them to a callback on the main
 * thread. The request URL is built from a JSON config read from RemoteConfigManager, plus the
 * app's unique id and a timestamp. A timer from MPulseAnalyticsHelper wraps the call: it is
 * stopped on success and cancelled on any failure. Results are reduced to item names wrapped in
 * PredictiveResult. An HTTP error passes its status code to onError, while a thrown exception
 * passes -1.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.api.PredictiveSearchService
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model.PredictiveSearchConfig
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import com.raltevo.android.vhbuildertools.search3.PredictiveResult
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PredictiveSearchRepository {

    private val analyticsHelper = FirebaseEventTracker.getInstance()
    private val config = RemoteConfigManager.getInstance()

    /**
     * execute() is synchronous and blocks the calling thread, and only the callbacks are switched
     * to Dispatchers.Main.
     */
    suspend fun fetchPredictiveResults(currentQuery: String, callback: ResultCallback) {
        val timer = MPulseAnalyticsHelper.startTimer("br_search")
        // buildSearchUrl runs here and again in the request below. Each call rereads the config
        // and stamps the current time, so the two URLs can differ in request_id.
        val request = ServiceFactory.createService(PredictiveSearchService::class.java,
            buildSearchUrl(currentQuery)
        )
        try {
            val response = request.search(buildSearchUrl(currentQuery)).execute()

            if (response.isSuccessful) {
                MPulseAnalyticsHelper.stopTimer(timer)
                // A null body, data or items list yields an empty list, so onSuccess still fires
                // with no results.
                val results = response.body()?.data?.items?.map {
                    PredictiveResult(it.name)
                } ?: emptyList()

                withContext(Dispatchers.Main) {
                    callback.onSuccess(results)
                }
            } else {
                MPulseAnalyticsHelper.cancelTimer(timer)
                Timber.d("predictive search failed. ${response.message()}, ${response.code()}")
                withContext(Dispatchers.Main) {
                    callback.onError(response.code(), "Sorry, something went wrong, please try again later")
                }
            }
        } catch (e: Exception) {
            // Only failures from the request and result handling reach here. An exception while
            // building the service above happens before the try and propagates to the caller.
            Timber.e(e)
            MPulseAnalyticsHelper.cancelTimer(timer)
            withContext(Dispatchers.Main) {
                callback.onError(-1, "Connection failed, please check your internet connection and try again")
            }
        }
    }

    private fun buildSearchUrl(query: String): String {
        val id: String? = analyticsHelper.getUniqueId()
        // A null or empty id is only logged. The id is still interpolated below, so a null id
        // appears as the text null.
        if (id.isNullOrEmpty()) {
            Timber.d("Failed to get unique id for bloomreach request")
        }
        // The request id combines the app instance id with the current time
        val requestId = SimpleDateFormat("dd-MM-yyyy-HH:mm:ss:sss", Locale.ENGLISH).format(Date())
        // For example, an id of abc gives abc-ANDROID- followed by the formatted time.
        val uniqueId = "$id-ANDROID-$requestId"

        val psJson = config.getConfigString("predictiveSearchConfig")
        // The config JSON is parsed again on every call rather than cached.
        val predictiveSearchConfig = Gson().fromJson(psJson, PredictiveSearchConfig::class.java)
        val apiScheme: String = predictiveSearchConfig.apiScheme
        val apiBaseUrl: String = predictiveSearchConfig.apiBaseUrl
        val apiVersion: String = predictiveSearchConfig.apiVersion
        val accountId : String = predictiveSearchConfig.accountId
        val requestType : String = predictiveSearchConfig.requestType
        val domain : String = predictiveSearchConfig.domainKey
        val bloomreachEndPoint : String = predictiveSearchConfig.endpointUrl

        // Only the query is URL-encoded, and the config values, including the url endpoint, go in
        // as stored. For example, the query red dress becomes q=red+dress.
        return "$apiScheme://$apiBaseUrl$apiVersion" +
            "?account_id=$accountId" +
            "&request_type=$requestType" +
            "&domain_key=$domain" +
            "&request_id=$uniqueId" +
            "&q=${URLEncoder.encode(query, "UTF-8")}" +
            "&url=$bloomreachEndPoint"
    }
}
