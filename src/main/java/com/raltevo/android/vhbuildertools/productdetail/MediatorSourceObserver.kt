package com.raltevo.android.vhbuildertools.productdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Observer of one source of the fragment's combined (product, ZaldeNex size) value: each emission
 * sets the pair from the emitted value and the other source's current value. Kind 0 observes the
 * product source, kind 1 the ZaldeNex size source.
 */
class MediatorSourceObserver(
    private val combined: MediatorLiveData<Any?>,
    private val other: LiveData<*>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        combined.value = if (kind == 0) Pair(value, other.value) else Pair(other.value, value)
        return Unit
    }
}
