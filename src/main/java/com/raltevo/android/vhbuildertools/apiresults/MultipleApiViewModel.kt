/*
 * Keeps an insertion-ordered map of API results keyed by call type, seeded once at construction
 * from the "multipleApiResultMap" entry of the SavedStateHandle, and fires resultLiveData each
 * time putResult records a result.
 */
package com.raltevo.android.vhbuildertools.apiresults

import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.apifeedback.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.apierror.ApiResult

open class MultipleApiViewModel(val state: SavedStateHandle) : ViewModel() {

    val multipleApiList: List<Pair<Int, ApiResult>>? =
        state.get<HashMap<Int, ApiResult>>("multipleApiResultMap")
            ?.toList()

    val multipleApiResults = linkedMapOf<Int, ApiResult>()

    val resultLiveData = MutableLiveData<Event<Boolean>>()

    init {
        // populate multipleApiResults map from the saved state
        multipleApiList?.let { multipleApiResults.putAll(it) }
    }

    fun putResult(
        postResultCallType: Int,
        data: ApiResult
    ) {
        // A repeated call type replaces its earlier result but keeps its original position in the
        // insertion-ordered map.
        multipleApiResults[postResultCallType] = data
        resultLiveData.postValue(Event(true))
    }

    companion object
}
