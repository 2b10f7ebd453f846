package com.raltevo.android.vhbuildertools.sizeguide

/**
 * The state when the size guide could not be found.
 */
data object ErrorSizeGuideUiState : SizeGuideUiState()
