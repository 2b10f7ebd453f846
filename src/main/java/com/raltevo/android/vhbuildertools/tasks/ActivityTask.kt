package com.raltevo.android.vhbuildertools.tasks

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

/**
 * Work a page script asks of the web view screen, posted to the main thread (kind 4: the page's
 * print() bridge prints the current page through the system print service).
 */
class ActivityTask(
    private val activity: UrlWebViewActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        val webView = activity.binding.webView
        val jobName = webView.title ?: activity.currentUrl
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        printManager.print(jobName, webView.createPrintDocumentAdapter(jobName), PrintAttributes.Builder().build())
    }
}
