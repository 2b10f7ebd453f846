/*
 * Shows a fixed forced-upgrade message, logs a screen view and, when the download button is
 * tapped, opens this app's store listing. The store-opening helper sits in the companion, so any
 * activity can call it.
 */
package uk.co.ralvavio.nbrownapp.screens.appUpgrade

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.raltevo.android.vhbuildertools.binding.ActivityAppUpgradeBinding
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class AppUpgradeActivity : BaseActivity() {

    private lateinit var binding: ActivityAppUpgradeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.appUpgradeMessage.text =
            getString(StringResources.default_message_forced_upgrade)
        
        FirebaseEventTracker.getInstance().logScreenView("App Upgrade", "Forced")
        
        binding.downloadUpdate.setOnClickListener {
            openInPlayStore(this)
        }
    }

    companion object {
        /**
         * Both links are built from the package name with ".debug" removed, so a package such as
         * a.b.debug points at the listing for a.b. The market: link is tried first. If no
         * installed app handles it, the catch falls back to the web URL, and a failure there is
         * not caught.
         */
        fun openInPlayStore(activity: Activity) {
            val appId = activity.packageName.replace(".debug", "")
            val localDownloadUrl = "market://details?id=$appId"
            val fullDownloadUrl = "https://play.google.com/store/apps/details?id=$appId"
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(localDownloadUrl))
                )
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(fullDownloadUrl))
                )
            }
        }
    }
}
