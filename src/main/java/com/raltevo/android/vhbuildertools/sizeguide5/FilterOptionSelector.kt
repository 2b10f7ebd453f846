/*
 * Function-reference object that binds a receiver and acts as a two-argument callback, forwarding
 * each filter and option pair to SizeGuideViewModel.selectFilterOption and returning its result.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

import com.raltevo.android.vhbuildertools.sizeguide.LoadedSizeGuideUiState
import kotlin.jvm.internal.FunctionReferenceImpl

class FilterOptionSelector(
    boundReceiver: Any?,
) : FunctionReferenceImpl(
    2,
    boundReceiver,
    com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideViewModel::class.java,
    "selectFilterOption",
    "selectFilterOption(Luk/co/ralvavio/nbrownapp/sizeguide/feature/LoadedSizeGuideUiState\$Filter;Luk/co/ralvavio/nbrownapp/sizeguide/feature/LoadedSizeGuideUiState\$Filter\$Option;)V",
    0,
), Function2<LoadedSizeGuideUiState.Filter, LoadedSizeGuideUiState.Filter.FilterOption, Any?> {
    override fun invoke(filter: LoadedSizeGuideUiState.Filter, option: LoadedSizeGuideUiState.Filter.FilterOption): Any? {
        // The receiver is cast on every call, so binding anything other than a SizeGuideViewModel
        // fails here with ClassCastException.
        return (receiver as com.raltevo.android.vhbuildertools.sizeguide2.SizeGuideViewModel).selectFilterOption(filter, option)
    }
}
