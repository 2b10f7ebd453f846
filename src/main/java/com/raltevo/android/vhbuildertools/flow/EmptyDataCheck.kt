package com.raltevo.android.vhbuildertools.flow

import com.raltevo.android.vhbuildertools.za.m

class EmptyDataCheck : suspend (m<*>) -> Boolean {

    /**
     * True only when data, the second field and the error list are all absent or empty.
     */
    override suspend fun invoke(response: m<*>): Boolean =
        response.c == null && response.e == null && response.d.isNullOrEmpty()
}
