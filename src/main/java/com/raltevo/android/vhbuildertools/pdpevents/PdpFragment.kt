/*
 * Turns the fragment's pdpArgs JSON argument into navigation state and then picks the product to
 * show. onCreateView decodes the JSON with Moshi into navArgsState, logs a crash report if the
 * argument is missing or cannot be decoded, and returns a ComposeView that renders
 * PdpScreenContent2. onViewCreated runs after it and reads that state to choose between
 * onSkuChanged and reload.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontFamily
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.offers.CrashLogger
import com.squareup.moshi.Moshi
import uk.co.ralvavio.nbrownapp.pdp.feature.PdpNavArgs
import uk.co.ralvavio.nbrownapp.utils.Sku

class PdpFragment : BaseHiltFragment() {
    val viewModel: PdpViewModel by viewModels()
    lateinit var moshi: Moshi
    lateinit var analyticsService: AnalyticsService
    lateinit var fontFamily: FontFamily
    lateinit var crashReportingService: CrashReportingService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val navArgsJson = arguments?.getString("pdpArgs")
        try {
            if (navArgsJson != null) {
                val adapter = moshi.adapter(PdpNavArgs::class.java)
                // If the JSON is the literal null, fromJson returns null and the state is cleared.
                viewModel.navArgsState.value = adapter.fromJson(navArgsJson)
            } else {
                val exception = Exception("PdpArg error: null")
                CrashLogger.logException(crashReportingService, exception)
            }
        } catch (e1: Exception) {
            val newException = Exception("PdpArg error: $navArgsJson")
            CrashLogger.logException(crashReportingService, newException)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                PdpScreenContent2(this@PdpFragment)
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null state, a null sku, or an sku that Sku.parse maps to null all lead to the reload
        // branch.
        val sku = viewModel.navArgsState.value?.sku
        val newSku = sku?.let {
            Sku.parse(it)
        }
        newSku?.let {
            viewModel.onSkuChanged(it)
        } ?: run {
            viewModel.reload()
            CrashLogger.logException(
                crashReportingService,
                Exception("argument not in sku format: $sku")
            )
        }
    }
}
