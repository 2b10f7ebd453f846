/*
 * Sits between the size guide query flow and its downstream collector, turning each SizeGuideEvent
 * into a SizeGuideDefaults UI state before passing it on.
 */
package com.raltevo.android.vhbuildertools.sizeguide2

import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.sizeguide.CategoryListState
import com.raltevo.android.vhbuildertools.sizeguide.ErrorSizeGuidesUiState
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideDefaults
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideGroupsState
import com.raltevo.android.vhbuildertools.sizeguide7.SizeGuidesModel
import com.raltevo.android.vhbuildertools.sizeguide9.SizeGuideEvent
import com.raltevo.android.vhbuildertools.sizeguide9.SizeGuideLoadedEvent
import com.raltevo.android.vhbuildertools.sizeguide9.SizeGuideLoadingEvent

class SizeGuideStateCollector(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not a SizeGuideEvent throws ClassCastException before anything is
        // emitted.
        val sizeGuideState: SizeGuideDefaults = when (val sizeGuideEvent = value as SizeGuideEvent) {
            is SizeGuideLoadingEvent -> ErrorSizeGuidesUiState.INSTANCE
            is SizeGuideLoadedEvent -> {
                val sizeGuide = sizeGuideEvent.sizeGuide as SizeGuidesModel
                // Exactly one group is flattened to that group's category list; zero or several
                // groups keep the grouped view, so an empty list yields SizeGuideGroupsState with
                // no groups.
                if (sizeGuide.groups.size == 1) {
                    CategoryListState(sizeGuide.groups.first().categories)
                } else {
                    SizeGuideGroupsState(sizeGuide.groups)
                }
            }
        }
        downstream.emit(sizeGuideState)
    }
}
