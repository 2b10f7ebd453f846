/*
 * Builds the size guide view model by reading sizeGuideId from the saved-state arguments through
 * SizeGuideDestination.argsFrom, then passes the repository to SizeGuideViewModel unchanged.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuideDestination
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideViewModel
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideRepository

class SizeGuideViewModel3(
    savedStateHandle: SavedStateHandle,
    sizeGuideRepo: SizeGuideRepository
) : SizeGuideViewModel(
    SizeGuideDestination.argsFrom(savedStateHandle).sizeGuideId,
    sizeGuideRepo
)
