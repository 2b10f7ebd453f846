/*
 * Serves page bodies from a RemoteDatasource. fetchPageIfChanged compares a response's etag with
 * the caller's etag and skips the body download when they match.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.bt.Modified
import com.raltevo.android.vhbuildertools.bt.NotModified
import com.raltevo.android.vhbuildertools.bt.PageResult
import okhttp3.ResponseBody
import com.raltevo.android.vhbuildertools.lt.PageRepository
import com.raltevo.android.vhbuildertools.repository.RemoteDatasource
import com.raltevo.android.vhbuildertools.repository.retry

internal class RemotePageRepository(
    private val datasource: RemoteDatasource
) : PageRepository {
    override suspend fun fetchPage(pageId: String): ResponseBody {
        return retry(times = 2) { datasource.fetchCustomFont(pageId) }
    }

    override suspend fun fetchPageIfChanged(pageId: String, etag: String): PageResult {
        val configApiResponse = datasource.fetchIcons(pageId)

        val newEtag =
            requireNotNull(configApiResponse.raw().headers["etag"]?.let { it -> it.replace("\"", "") })
        // Surrounding quotes are stripped first, so a header of "abc" matches a stored abc
        // exactly; a missing etag header makes requireNotNull throw before this check.
        if (newEtag == etag) {
            return PageResult(NotModified)
        }
        // Unlike fetchPage, this second request is not wrapped in retry.
        val response = datasource.fetchCustomFont(pageId)
        return PageResult(
            state = Modified,
            data = response.source().readUtf8(),
            etag = newEtag
        )
    }
}
