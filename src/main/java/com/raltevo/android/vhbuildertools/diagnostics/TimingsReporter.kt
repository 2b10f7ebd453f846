/*
 * Turns the state held in a PageTimingsRecorder into one timings request and posts it through the
 * recorder's data source. It does this only when the SDK config enables the timings feature flag.
 * The request carries the current date, the page ids and a list of named timings, and the
 * recorder's account, session and experience ids are sent alongside it.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.timing.ExperienceRequest
import com.raltevo.android.vhbuildertools.timing.Timing
import com.raltevo.android.vhbuildertools.util.SdkUtils
import java.util.Date

internal class TimingsReporter(private val recorder: PageTimingsRecorder) {

    suspend operator fun invoke() {
        if (!recorder.roktSdkConfig.isFeatureEnabled("mobile-sdk-use-timings-api")) {
            return
        }

        val datasource = recorder.datasource
        // The timestamp is the wall-clock time of this call, formatted with the SDK's date format,
        // and is not taken from any recorded timing.
        val timestamp = SdkUtils.roktDateFormat.format(Date())
        val pageId = recorder.pageIdentifier
        val pageInstanceGuid = recorder.pageInstanceId

        // Six timings are always present in this fixed order, and page init and placement
        // interactive are added only when set, so the list has six to eight entries; e.g. with
        // only pageInitTime set it has seven.
        val timings = buildList {
            add(Timing(INIT_START, recorder.initStartTime))
            add(Timing(INIT_END, recorder.initEndTime))
            recorder.pageInitTime?.let { add(Timing(PAGE_INIT, it)) }
            add(Timing(SELECTION_START, recorder.selectionStartTime))
            add(Timing(SELECTION_END, recorder.selectionEndTime))
            add(Timing(EXPERIENCES_REQUEST_START, recorder.experiencesRequestStartTime))
            add(Timing(EXPERIENCES_REQUEST_END, recorder.experiencesRequestEndTime))
            recorder.placementInteractiveTime?.let { add(Timing(PLACEMENT_INTERACTIVE, it)) }
        }

        val experienceRequest = ExperienceRequest(
            timestamp = timestamp,
            pageId = pageId,
            pageInstanceGuid = pageInstanceGuid,
            timings = timings,
        )

        datasource.postEvent(
            experienceRequest = experienceRequest,
            accountId = recorder.accountId,
            sessionId = recorder.sessionId,
            experienceId = recorder.experienceId,
        )
    }

    /**
     * Names under which each timing value is reported.
     */
    private companion object {
        const val INIT_START = "initStart"
        const val INIT_END = "initEnd"
        const val PAGE_INIT = "pageInit"
        const val SELECTION_START = "selectionStart"
        const val SELECTION_END = "selectionEnd"
        const val EXPERIENCES_REQUEST_START = "experiencesRequestStart"
        const val EXPERIENCES_REQUEST_END = "experiencesRequestEnd"
        const val PLACEMENT_INTERACTIVE = "placementInteractive"
    }

}
