package com.raltevo.android.vhbuildertools.credit5

import com.raltevo.android.vhbuildertools.j00.o0
import com.raltevo.android.vhbuildertools.w10.f
import com.raltevo.android.vhbuildertools.w10.y

/**
 * Fetches an absolute URL passed at call time rather than a fixed path, so one method serves any
 * document link.
 */
interface UrlFetcher {
    @f
    suspend fun fetch(@y url: String): o0
}
