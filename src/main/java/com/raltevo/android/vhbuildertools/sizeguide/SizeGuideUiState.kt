package com.raltevo.android.vhbuildertools.sizeguide

/**
 * Root of the size guide screen states. The view model starts in LoadingSizeGuideUiState and moves
 * to either a loaded state or ErrorSizeGuideUiState.
 */
sealed class SizeGuideUiState
