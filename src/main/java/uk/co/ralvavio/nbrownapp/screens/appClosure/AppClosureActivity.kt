/*
 * Shows a fixed closure layout and logs a screen view when created; it adds no listeners or
 * actions of its own beyond what BaseActivity provides.
 */
package uk.co.ralvavio.nbrownapp.screens.appClosure

import android.os.Bundle
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class AppClosureActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_app_closure)

        FirebaseEventTracker.getInstance().logScreenView("App Closure", "App Disabled")
    }

    companion object {
    }
}
