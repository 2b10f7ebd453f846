package com.raltevo.android.vhbuildertools.productdetail

import android.content.Context
import android.net.Uri
import com.raltevo.android.vhbuildertools.state.DeepLinkRouter
import com.raltevo.android.vhbuildertools.state.WebDestination
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

/**
 * Opens a link tapped in the product page's text.
 */
class PdpLinkOpener(private val fragment: ProductDetailsFragment) : (Context, String) -> Unit {
    override fun invoke(context: Context, url: String) {
        val destination = DeepLinkRouter.parseDeepLink(Uri.parse(url))
        // Web destinations open in the in-app web view; any other destination first
        // dismisses the sheet and then navigates inside the app.
        if (destination is WebDestination) {
            UrlWebViewActivity.launch(context, url, false)
        } else {
            fragment.bottomSheetHelper.dismiss()
            fragment.getMainActivity()?.openDeepLink(destination)
        }
    }
}
