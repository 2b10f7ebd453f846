/*
 * Wraps a view model so that a Boolean callback reports a CustomTabClosed event carrying that
 * value.
 */
package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.uievent.CustomTabClosed

private class RoktScreen7CustomTabLauncher1(
    private val viewModel: RoktViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        viewModel.setEvent(CustomTabClosed(value))
    }
}
