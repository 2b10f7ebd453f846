package com.raltevo.android.vhbuildertools.home

import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.apifeedback.Event

/**
 * Process-wide UI state shared between the home screens: whether the bottom bar should show.
 */
class SharedState private constructor() {
    val bottomBarVisibility = MutableLiveData<Event<Boolean>>()

    companion object {
        private val sharedInstance by lazy { SharedState() }

        fun getInstance(): SharedState = sharedInstance
    }
}
