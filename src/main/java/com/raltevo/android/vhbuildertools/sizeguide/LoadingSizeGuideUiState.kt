package com.raltevo.android.vhbuildertools.sizeguide

/**
 * The state before the size guide lookup has run (shown as loading); the view model starts in it.
 */
data object LoadingSizeGuideUiState : SizeGuideUiState()
