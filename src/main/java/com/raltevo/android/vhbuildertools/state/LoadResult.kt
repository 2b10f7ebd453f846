package com.raltevo.android.vhbuildertools.state

import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel.BeInspired

/**
 * Outcome of loading the be-inspired looks: the looks, or a message and error code (-1 when the
 * CMS returned none).
 */
data class LoadResult(
    val data: BeInspired?,
    val message: String?,
    val errorCode: Int?
)
