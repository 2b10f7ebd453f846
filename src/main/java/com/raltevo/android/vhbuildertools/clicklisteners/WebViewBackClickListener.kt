package com.raltevo.android.vhbuildertools.clicklisteners

import android.view.View
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

/** The web view screen's back button: the same as system back (page history first, else close). */
class WebViewBackClickListener(val activity: UrlWebViewActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
