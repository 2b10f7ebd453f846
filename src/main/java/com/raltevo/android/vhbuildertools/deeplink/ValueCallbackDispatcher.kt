package com.raltevo.android.vhbuildertools.deeplink

import android.webkit.ValueCallback
import com.raltevo.android.vhbuildertools.callbacks.PurchaseRevenueHandler
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

class ValueCallbackDispatcher(
    private val target: Any,
    private val kind: Int
) : ValueCallback<String> {
    /**
     * kind 0 routes the value to a PurchaseRevenueHandler and fails on a null value; any other
     * kind only hides the progress on a UrlWebViewActivity.
     */
    override fun onReceiveValue(value: String?) {
        when (kind) {
            0 -> (target as PurchaseRevenueHandler).invoke(value!!)
            else -> (target as UrlWebViewActivity).setProgressVisible(false)
        }
    }
}
