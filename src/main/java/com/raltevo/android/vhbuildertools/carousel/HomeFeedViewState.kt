package com.raltevo.android.vhbuildertools.carousel

import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage

/**
 * The home feed screen's own streams (HomeFragment.viewState), fed by HomeEventCallback:
 * loadingState when the user's sign-in state reloads the feed, loadingEvents the load flag passed
 * on from HomeFeedViewModel.productDataLiveData, errorEvents the messages the screen shows.
 */
class HomeFeedViewState {
    val loadingState = MutableLiveData<Boolean>()
    val loadingEvents = MutableLiveData<Boolean>()
    val errorEvents = MutableLiveData<Event<SnackbarMessage>>()
}
