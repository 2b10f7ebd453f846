/*
 * Wraps a view model so that a callback receiving a UrlError forwards it unchanged as an event.
 */
package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.uievent.UrlError

private class RoktScreen7CustomTabLauncher2(
    private val viewModel: RoktViewModel,
) : Function1<UrlError, Unit> {
    override fun invoke(urlError: UrlError) {
        viewModel.setEvent(urlError)
    }
}
