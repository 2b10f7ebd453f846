/*
 * Holds a LiveData cache of home catalogues, reachable through a settable singleton holder.
 */
package com.raltevo.android.vhbuildertools.home

import androidx.lifecycle.MutableLiveData

class SharedStore(){

    companion object

    object InstanceHolder {
        var instance: SharedStore? = null
    }

    val cache = MutableLiveData<List<HomeCatalogue>>()
}
