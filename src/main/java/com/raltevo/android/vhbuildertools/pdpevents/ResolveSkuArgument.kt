package com.raltevo.android.vhbuildertools.pdpevents

import com.raltevo.android.vhbuildertools.offers.CrashLogger
import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.utils.Sku

/**
 * Does the same sku resolution as PdpFragment.onViewCreated, but as a suspend block. It first
 * emits Pair(false, null) to productDetailsFlow.
 */
internal class ResolveSkuArgument(private val viewModel: PdpViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This pair is emitted before parsing, so collectors receive it before onSkuChanged or
        // reload runs.
        viewModel.productDetailsFlow.emit(Pair(false, null))
        val sku = viewModel.navArgsState.value?.sku
        val newSku = sku?.let {
            Sku.parse(it)
        }
        newSku?.let {
            viewModel.onSkuChanged(it)
        } ?: run {
            viewModel.reload()
            // This uses the view model's crash reporting service, not the fragment's.
            CrashLogger.logException(
                viewModel.crashReportingService,
                Exception("argument not in sku format: $sku")
            )
        }
    }
}
