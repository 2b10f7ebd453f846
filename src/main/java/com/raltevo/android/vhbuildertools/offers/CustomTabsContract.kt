/*
 * Turns an InternalUrl into a Custom Tabs intent and, once the tab returns, reports whether to
 * move to the next offer, ignoring the result code and returned intent.
 */
package com.raltevo.android.vhbuildertools.offers

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract
import androidx.browser.customtabs.CustomTabsIntent

import com.raltevo.android.vhbuildertools.uievent.UrlError

internal class CustomTabsContract(
    private val onError: (UrlError) -> Unit
) : ActivityResultContract<InternalUrl, Boolean>() {

    /**
     * Written in createIntent and read in parseResult, so it carries each launch's flag across to
     * the result.
     */
    private var moveToNextOffer = false

    override fun createIntent(context: Context, input: InternalUrl): Intent {
        val customTabsIntentBuilder = CustomTabsIntent.Builder()
        val intent: Intent = customTabsIntentBuilder.build().intent
        try {
            intent.data = Uri.parse(input.url)
            this.moveToNextOffer = input.moveToNextOffer
        } catch (error: Exception) {
            // The intent is still returned after the error is reported, and it has no data set.
            onError(UrlError(error, input.moveToNextOffer))
        }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return this.moveToNextOffer
    }
}
