package com.raltevo.android.vhbuildertools.bagaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.apifeedback.Event

/**
 * State of the unlimited delivery product page (DeliveryPdpFragment): the loading flag and the
 * page texts the fragment fills from remote content or local defaults.
 */
class DeliveryPdpViewModel : ViewModel() {
    val loadingState = MutableLiveData<Event<Boolean>>()
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val instruction = MutableLiveData<String>()
    val benefitsTitle = MutableLiveData<String>()
    val benefits = MutableLiveData<String>()

    fun setLoading(loading: Boolean) {
        loadingState.value = Event(loading)
    }
}
