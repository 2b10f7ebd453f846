/*
 * Binds the shared size guide view model to this screen through Hilt, taking the size guide id
 * from the navigation arguments held in the saved state.
 */
package com.raltevo.android.vhbuildertools.sizeguide2

import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideRepository
import com.ramcosta.composedestinations.generated.account.navArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideViewModel as BaseSizeGuideViewModel

@HiltViewModel
class SizeGuideViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    sizeGuideRepo: SizeGuideRepository
) : BaseSizeGuideViewModel(savedStateHandle.navArgs<SizeGuideArgs>().sizeGuideId, sizeGuideRepo)
