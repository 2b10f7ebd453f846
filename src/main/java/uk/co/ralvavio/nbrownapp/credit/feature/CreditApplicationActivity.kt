/*
 * Hilt supplies the analytics, navigation and font dependencies. Results from activities started
 * through resultLauncher are passed to handleResult together with this activity.
 */
package uk.co.ralvavio.nbrownapp.credit.feature

import android.os.Bundle
import androidx.activity.compose.setContent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.creditexit.CreditActionHandler
import androidx.compose.ui.text.font.FontFamily
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Activity hosting the credit application flow.
 *
 * Sets the [CreditApplicationScreen] composable as its content and
 * registers an activity result launcher.
 */
@AndroidEntryPoint
class CreditApplicationActivity : Hilt_CreditApplicationActivity() {

    /**
     * These are lateinit, so reading them before Hilt injects them throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsService

    @Inject
    lateinit var appNavigator: CreditActionHandler

    @Inject
    lateinit var fontFamily: FontFamily

    /**
     * This is registered in a field initializer because registerForActivityResult must be called
     * before the activity reaches STARTED, and later registration throws.
     */
    internal val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleResult(
            activity = this,
            resultCode = result.resultCode,
            data = result.data
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CreditApplicationScreen()
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
