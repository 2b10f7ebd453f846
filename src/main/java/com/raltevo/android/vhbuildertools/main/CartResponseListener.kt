/*
 * Cart-load callback that clears the activity's loading flag and search text on success or error,
 * and on error also shows the error message in a snackbar.
 */
package com.raltevo.android.vhbuildertools.main

import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class CartResponseListener(private val activity: MainActivity) : ResultCallback {
    override fun onSuccess(response: Any?) {
        // postValue is used so the callback may arrive on a background thread.
        activity.viewModel.isLoading.postValue(false)
        activity.viewModel.searchText.postValue("")
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        activity.viewModel.isLoading.postValue(false)
        activity.viewModel.searchText.postValue("")
        activity.showSnackbar(SnackbarMessage(StringResource(errorMessage), 0, -1, false))
    }
}
