/*
 * Adapts an OkHttp Response to NetworkMetrics, reading request and response fields from the
 * wrapped response on each access rather than caching them. Content lengths fall back to -1, and
 * both header sets go through a helper that merges names case-insensitively.
 */
package com.soltefen.mobile.network

import com.soltefen.mobile.logging.LogFactory
import okhttp3.Headers
import okhttp3.Response
import java.io.IOException
import java.net.URL
import java.util.HashMap
import java.util.TreeSet

open class NetworkTransaction(val response: Response, override val startTime: Long, override val endTime: Long) : NetworkMetrics {

    override val bodyBuffer: BodyBuffer? = null

    override val responseCode: Int
        get() = response.L

    override val url: URL
        get() = response.I.a.j()

    override val responseHeaders: Map<String, List<String>>
        get() = response.N.toHeaderMap()

    override val responseContentLength: Long
        get() {
            try {
                // Yields -1 when the body is null or reading its length throws.
                return response.O?.b() ?: -1
            } catch (e: Exception) {
                logger.log('e', "reponse body is empty failed to get contentLength")
                return -1
            }
        }

    override val requestMethod: String
        get() = response.I.b_5

    override val requestHeaders: Map<String, List<String>>
        get() = response.I.c_5.toHeaderMap()

    override val requestContentLength: Long
        get() {
            try {
                // Only IOException is caught here, so other exceptions reach the caller.
                return response.I.d?.a() ?: -1
            } catch (e: IOException) {
                logger.log('e', "request body is empty failed to get contentLength")
                return -1
            }
        }


    fun Headers?.toHeaderMap(): Map<String, List<String>> =  this?.run {
        val map = HashMap<String, List<String>>()

        // Case-insensitive ordering keeps only the first spelling added, so Accept and accept give
        // a single key, and a null Headers gives an empty map.
        TreeSet<String>(String.CASE_INSENSITIVE_ORDER).apply {
            for (i in 0 until size()) {
                add(g(i))
            }
        }.toSet().forEach { header ->
            map[header] = k(header)
        }
        map
    } ?: emptyMap()


    companion object {
        private val logger = LogFactory.getLogger(NetworkTransaction::class.java)
    }
}
