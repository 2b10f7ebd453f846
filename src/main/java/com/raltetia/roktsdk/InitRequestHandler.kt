/*
 * Turns the init fetch into a flow that applies the server configuration and yields the font
 * result. If the fetch fails, the state becomes INIT_FAILED, a diagnostic is sent and nothing is
 * emitted. On success, the state becomes INITIALZED, the timeout and flag overrides are applied,
 * server fonts not already given by the developer are downloaded, and the icon font is set up.
 */
package com.raltetia.roktsdk

import com.raltevo.android.vhbuildertools.diagnostics.MessageType
import com.raltevo.android.vhbuildertools.model.FontInitResult
import com.raltevo.android.vhbuildertools.partnerconfig.InitStatus
import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository
import com.raltevo.android.vhbuildertools.repository.PageSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal class InitRequestHandler(
    private val roktInitRepository: PageSource,
    private val diagnosticRepository: DiagnosticRepository,
    private val fontManager: FontManager,
    private val roktSdkConfig: SdkConfig,
) {

    suspend fun init(
        fontPostScriptNames: Set<String>,
        fontFilePathMap: MutableMap<String, String?>
    ): Flow<FontInitResult> =
        roktInitRepository.fetchInit().catch {
            // catch only handles upstream errors from fetchInit, and it ends the flow without
            // emitting a result.
            roktSdkConfig.state = InitStatus.INIT_FAILED
            diagnosticRepository.sendDiagnostics(
                MessageType.INIT,
                it.stackTraceToString()
            )
        }.map { initResponse ->
            // Change Rokt Status to initialized
            roktSdkConfig.state = InitStatus.INITIALZED
            initResponse.version
            // Override the session timeout when one is given
            initResponse.timeoutMillis?.let {
                // The session timeout changes only when the response carries a value; otherwise
                // the previous timeout stays.
                roktSdkConfig.sessionTimeoutMillis = it.toInt()
            }

            // filter only new fonts not already defined by developer
            val allFontPostScriptNames = fontPostScriptNames + fontFilePathMap.keys
            // download initPage fonts defined by rokt
            val fontResponse = initResponse.pages?.filter {
                // A page whose postScriptName is null is never in the set of names, so it is
                // always downloaded.
                it.postScriptName !in allFontPostScriptNames
            }?.let {
                // The state is set to INITIALZED before this call, so downloadFonts can persist
                // its keys. fontResponse is null when the response has no pages.
                fontManager.downloadFonts(it)
            }

            // set up rokt icons
            fontManager.setUpRoktIcons()

            // set up flags override
            roktSdkConfig.flagOverrides.putAll(initResponse.flagOverrides)

            // The developer's map is returned unchanged, alongside the fallback paths from
            // downloadFonts.
            FontInitResult(fontFilePathMap, fontResponse)
        }
}
