/*
 * Exposes a view model's reload as a no-argument function that casts the bound receiver to
 * SizeGuideViewModel2 and reloads its sizeGuides.
 */
package com.raltevo.android.vhbuildertools.sizeguide2

import kotlin.jvm.internal.FunctionReferenceImpl

class ReloadRef(viewModel: Any?) :
    FunctionReferenceImpl(0, viewModel, SizeGuideViewModel2::class.java, "reload", "reload()V", 0),
    Function0<Any?> {

    override fun invoke() {
        val viewModel = receiver as SizeGuideViewModel2
        viewModel.sizeGuides.reload()
    }
}
