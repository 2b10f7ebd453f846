/*
 * Fills a header map with sensor data and, when asked, a User-Agent.
 */
package com.raltevo.android.vhbuildertools.oauth

import android.os.Build
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.touch.SharedStringProvider
import uk.co.ralvavio.nbrownapp.MainApplication

object HeaderUtils {

    fun addHeaders(headerMap: HashMap<String, String>, useAcfHeader: Boolean) {
        // The sensor-data header is set on every call and overwrites any existing value for that
        // key.
        val sensorData = SharedStringProvider.getString()
        if (useAcfHeader) {
            val app = MainApplication.getApplication().applicationContext
            val appName = app.getString(StringResources.app_name)
            val version = "Android ${Build.VERSION.RELEASE}; Build/${Build.MODEL}"
            // For app name "Shop", release "14" and model "Pixel", this gives "ShopAndroid 14;
            // Build/Pixel)".
            val userAgent = appName + "" + version + ")"
            headerMap["User-Agent"] = userAgent
        }
        headerMap["X-acf-sensor-data"] = sensorData
    }
}
