/*
 * Builds a default Gson on the first getGson call and returns that same cached instance on every
 * later call.
 */
package com.raltevo.android.vhbuildertools.deeplink

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonProvider {
    companion object {
        fun getGson(): Gson {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = GsonBuilder().create()
            }
            return GsonHolder.gson!!
        }
    }

    private object GsonHolder {
        var gson: Gson? = null
    }
}
