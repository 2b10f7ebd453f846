/*
 * Holds mutable state for one page's timing report. This covers the ids sent with the report and
 * the timestamps for init, selection, the experiences request and placement interactivity, plus
 * the data source and SDK config that TimingsReporter reads.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.datasource.DataSource
import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig
import com.raltevo.android.vhbuildertools.repository.TimingsRepository
import com.raltevo.android.vhbuildertools.util.TimeProvider
import kotlinx.coroutines.CoroutineDispatcher

internal class PageTimingsRecorder(
    private val ioDispatcher: CoroutineDispatcher,
    val datasource: DataSource,
    private val timeProvider: TimeProvider,
    val roktSdkConfig: SdkConfig,
) : TimingsRepository {
    // Baggage
    var accountId: String? = null
    var sessionId: String? = null
    var experienceId: String? = null

    // Data points to record and report
    var pageIdentifier: String? = null
    var pageInstanceId: String? = null
    /**
     * The non-null timings default to 0 and are always reported, even if never set; the nullable
     * ones are left out of the report while null.
     */
    var initStartTime: Long = 0
    var initEndTime: Long = 0
    var pageInitTime: Long? = null
    var selectionStartTime: Long = 0
    var selectionEndTime: Long = 0
    var experiencesRequestStartTime: Long = 0
    var experiencesRequestEndTime: Long = 0
    var placementInteractiveTime: Long? = null
}
