package com.raltevo.android.vhbuildertools.credit

import android.content.Context
import com.raltevo.android.vhbuildertools.actions.ActionsHost
import uk.co.ralvavio.nbrownapp.MainApplication

/**
 * Opens a link's URL through the app's actions host, without asking for sign-in.
 */
class HostUrlOpener(@JvmField val target: ActionsHost) : (Context, String) -> Unit {

    override fun invoke(context: Context, url: String) {
        (target as MainApplication).openUrl(context, url, false)
    }
}
