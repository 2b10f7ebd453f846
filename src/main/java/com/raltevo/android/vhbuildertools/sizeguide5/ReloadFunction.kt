/*
 * Function object that calls reload on the given view model when invoked.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

class ReloadFunction(private val receiver: SizeGuideViewModel2) : () -> Unit {

    override fun invoke() {
        receiver.reload()
    }

}
