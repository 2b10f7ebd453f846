/*
 * Holds the close-account content parsed from remote config, plus the two LiveData streams that
 * the fragment drives.
 */
package com.raltevo.android.vhbuildertools.closeaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.closeaccount2.CloseAccountContent
import com.raltevo.android.vhbuildertools.closeaccount2.CloseAccountNetworkObject
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.google.gson.Gson

internal class CloseAccountViewModel(
    val content: CloseAccountContent? =
        RemoteConfigManager.getAppConfig(RemoteConfigManager.remoteConfig, "closeAccount_content").let { json ->
            try {
                // Any parse exception becomes null, and the fragment then posts an empty list.
                Gson().fromJson(json, CloseAccountContent::class.java)
            } catch (e: Exception) {
                null
            }
        }
) : ViewModel() {

    // Values are wrapped in Event so the fragment's observer can skip ones it has already handled.
    val loadingState = MutableLiveData<Event<Boolean>>()

    val items = MutableLiveData<List<CloseAccountNetworkObject>>()
}
