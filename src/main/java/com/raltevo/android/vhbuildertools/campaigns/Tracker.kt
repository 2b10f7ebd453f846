package com.raltevo.android.vhbuildertools.campaigns

import com.raltevo.android.vhbuildertools.config4.DecisionConfig
import com.raltevo.android.vhbuildertools.config4.DecisionStatusHandler
import com.raltevo.android.vhbuildertools.config4.SdkState
import com.raltevo.android.vhbuildertools.config4.SdkState.Status
import com.raltevo.android.vhbuildertools.data.Campaign
import com.raltevo.android.vhbuildertools.network.NetworkResponse
import com.raltevo.android.vhbuildertools.rules.ConfigLogs
import com.raltevo.android.vhbuildertools.rules.Errors
import com.raltevo.android.vhbuildertools.rules.Logger
import com.raltevo.android.vhbuildertools.rules.Warnings
import org.json.JSONObject

internal abstract class Tracker(val flagshipConfig: DecisionConfig) : AttributeMapper {

    internal var statusListener: DecisionStatusHandler? = null
    var isPanic: Boolean = false


    abstract fun refreshCampaigns()
    /**
     * Set tracker's listener
     *
     * @param handler - [DecisionStatusHandler]
     */
    open fun setStatusListener(handler: DecisionStatusHandler?) {
        // A null handler is ignored, so an existing listener cannot be cleared through this
        // method.
        if (handler != null) {
            statusListener = handler
        }
    }

    /**
     * Notify the client application about a status change
     *
     * @param newStatus - current [Status] of the SDK
     */
    fun updateStatus(newStatus: Status) {
        // Notify only when the status differs from the current SDK status
        if (SdkState.currentStatus != newStatus) {
            // The comparison is against SdkState.currentStatus, which this method never changes,
            // so repeating the same new status notifies again.
            statusListener?.invoke(newStatus)
        }

        // Logged on every PANIC call, even when the listener was not notified.
        if (newStatus == Status.PANIC) {
            ConfigLogs.log(ConfigLogs.LogCategory.FLAGS_FETCH, Logger.Level.WARNING, Warnings.PANIC)
        }
    }


    /**
     * Parse a given campaignsString to an Array of [Campaign] objects
     *
     * @param campaignsString - String of campaigns in a permitted format
     * @return Array of [Campaign] objects represented by passed [campaignsString] or Null if there is nothing to parse
     */
    fun parseCampaigns(campaignsString: String?): ArrayList<Campaign>? {
        // Null or empty input returns null and leaves isPanic unchanged.
        if (campaignsString?.isNotEmpty() == true) {
            try {
                // Parse the flag campaigns to objects
                val campaignsJsonObj = JSONObject(campaignsString)
                // Any "panic" key, whatever its value, sets panic mode; campaigns are then skipped
                // and null is returned.
                isPanic = campaignsJsonObj.has("panic")
                if (!isPanic) { // if not panic, parse campaign
                    return Campaign.parse(campaignsJsonObj.getJSONArray("campaigns"))
                }
            } catch (exception: Exception) {
                // Malformed JSON or a missing "campaigns" array ends here with null; isPanic keeps
                // its last value if the constructor threw.
                ConfigLogs.log(ConfigLogs.LogCategory.PARSING, Logger.Level.ERROR, Errors.PARSING_ERROR)
            } // campaigns parsing
        } // campaignsString has content
        return null
    }


    companion object {
        internal fun logResponse(response: NetworkResponse) {
            val finalMessage = buildString {
                val responseBody = try {
                    // A null body throws here and is caught, so it is logged as null; non-JSON
                    // bodies are logged raw.
                    val jsonBody = JSONObject(response.body!!)
                    jsonBody.toString(2) // Set indentation level (e.g., 2 spaces)
                } catch (e: Exception) {
                    response.body
                }
                // For example "[GET] <url> [200] [120ms]" followed by the body on the next line.
                append("[${response.method}] ${response.url} [${response.statusCode}] [${response.durationMs}ms]\n $responseBody")
            }
            // Status codes below 400 log at DEBUG, 400 and above at ERROR.
            ConfigLogs.log(
                ConfigLogs.LogCategory.CAMPAIGNS,
                if (response.statusCode < 400) Logger.Level.DEBUG else Logger.Level.ERROR,
                finalMessage
            )
        }
    }
}
