package com.raltevo.android.vhbuildertools.home

import com.raltevo.android.vhbuildertools.lifecycle.ObservableValue

class SharedStore(){

    companion object

    /**
     * instance starts null and is set from outside this class.
     */
    object InstanceHolder {
        var instance: SharedStore? = null
    }

    val cache = ObservableValue<List<HomeCatalogue>>()
}
