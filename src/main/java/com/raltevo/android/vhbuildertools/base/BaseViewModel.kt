package com.raltevo.android.vhbuildertools.base

import androidx.lifecycle.ViewModel

/**
 * Common parent of the app's plain view models (carousel2.ProductPageViewModel).
 */
open class BaseViewModel : ViewModel()
