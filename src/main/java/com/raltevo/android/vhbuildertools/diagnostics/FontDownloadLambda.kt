/*
 * Fetches the custom font at the given URL through the repository's data source and returns its
 * result untyped.
 */
package com.raltevo.android.vhbuildertools.diagnostics

internal class FontDownloadLambda(
    private val remotePageRepository: RemotePageRepository,
    private val customFontUrl: String,
) {

    suspend operator fun invoke(): Any {
        return remotePageRepository.datasource.fetchCustomFont(customFontUrl)
    }
}
