package uk.co.ralvavio.nbrownapp.onboarding.feature

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.onboarding.navgraphs.OnboardingGraph
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    /**
     * Field injection needs lateinit; members are only set after super.onCreate runs Hilt
     * injection.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var fontFamily: FontFamily

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // super.onCreate must run first so the injected fields are ready before the content uses
        // them.
        // Sets the composable onboarding content as the activity's view: the onboarding graph
        // (pages, consent, notification permission) with the analytics service and font provided.
        setContent {
            CompositionLocalProvider(LocalAnalyticsService provides analyticsService) {
                ProvideTextStyle(TextStyle(fontFamily = fontFamily)) {
                    DestinationsNavHost(navGraph = OnboardingGraph)
                }
            }
        }
    }

    /**
     * Every way out of onboarding ends here: it is marked done, so start-up goes straight to the
     * main screen next time, and the main screen opens.
     */
    override fun finish() {
        getSharedPreferences("prefs_onboarding", MODE_PRIVATE).edit().putBoolean("has_completed_onboarding", true).apply()
        startActivity(MainActivity.createIntentWithDefaults(this))
        super.finish()
    }
}
