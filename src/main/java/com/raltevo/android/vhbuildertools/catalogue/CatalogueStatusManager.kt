package com.raltevo.android.vhbuildertools.catalogue

import androidx.lifecycle.MutableLiveData

/**
 * Whether the catalogue's Android services are reported down; null until a status is known.
 */
class CatalogueStatusManager private constructor() {
    val areCatalogApiAndroidServicesDown = MutableLiveData<Boolean?>()

    companion object {
        private val shared by lazy { CatalogueStatusManager() }

        @JvmStatic
        fun getInstance(): CatalogueStatusManager = shared
    }
}
