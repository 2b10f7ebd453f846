/*
 * Sends a TitleUriEvent that pairs the card's title with the given Uri on the view model's result
 * channel, and suspends until that emit returns.
 */
package com.raltevo.android.vhbuildertools.credit

import android.net.Uri
import com.raltevo.android.vhbuildertools.filedownload.TitleUriEvent

public class ItemUriEmitter(private val viewModel: com.raltevo.android.vhbuildertools.credit.CreditCheckViewModel, private val item: com.raltevo.android.vhbuildertools.credit.SearchResultCard, private val uri: android.net.Uri) {

    public suspend fun emit() {
        viewModel.resultChannel.emit(TitleUriEvent(item.title, uri))
    }
}
