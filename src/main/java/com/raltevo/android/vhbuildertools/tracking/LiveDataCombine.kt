package com.raltevo.android.vhbuildertools.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData of [block] applied to the current values of this and [other]; it is recomputed
 * whenever either source changes.
 */
fun <A, B, R> LiveData<A>.combineWith(other: LiveData<B>, block: (A?, B?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { result.value = block(this.value, other.value) }
    result.addSource(other) { result.value = block(this.value, other.value) }
    return result
}
