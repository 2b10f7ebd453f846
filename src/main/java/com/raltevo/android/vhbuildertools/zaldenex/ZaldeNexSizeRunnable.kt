package com.raltevo.android.vhbuildertools.zaldenex

import com.raltevo.android.vhbuildertools.productdetail.ProductViewModel

/**
 * Posted to the main looper by ProductViewModel with the size the ZaldeNex widget recommends;
 * stores it in the view model's sizeGuideLink (as af.BackgroundTask's task 4 does).
 */
class ZaldeNexSizeRunnable(private val viewModel: ProductViewModel, private val size: String) : Runnable {
    override fun run() {
        viewModel.sizeGuideLink.value = size
    }
}
