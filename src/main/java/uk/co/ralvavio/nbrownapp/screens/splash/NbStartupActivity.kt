package uk.co.ralvavio.nbrownapp.screens.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.appinfo.AppInfo
import com.raltevo.android.vhbuildertools.cache.StartupReadyCallback
import com.raltevo.android.vhbuildertools.config2.RemoteConfigProvider
import com.raltevo.android.vhbuildertools.dispatchers.AppDispatchers
import com.raltevo.android.vhbuildertools.pushnotifications.PushSetup
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.startup.ObserverCallback
import com.raltevo.android.vhbuildertools.startup.StartupCoroutine
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingActivity
import uk.co.ralvavio.nbrownapp.screens.appClosure.AppClosureActivity
import uk.co.ralvavio.nbrownapp.screens.appUpgrade.AppUpgradeActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

/**
 * The launcher: loads the remote configuration and the CMS content (StartupCoroutine), waits until
 * both are present (ObserverCallback feeds startupMediator), then StartupReadyCallback
 * decides between onboarding and continuing (continueStartup).
 */
@AndroidEntryPoint
class NbStartupActivity : Hilt_NbStartupActivity() {

    @Inject
    lateinit var dispatchers: AppDispatchers

    @Inject
    lateinit var roktService: RemoteConfigProvider

    @Inject
    lateinit var pushNotificationsService: PushSetup

    /** Holds true once the CMS content and the remote configuration both hold a value. */
    val startupMediator = MediatorLiveData<Boolean>()

    val deepLinkHandler = StartupDeepLinkHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_splash)

        val sourceObserver = ObserverCallback(this, 0)
        startupMediator.addSource(appConfig.actRepository.loadedState, sourceObserver)
        startupMediator.addSource(RemoteConfigManager.getInstance().booleanState, sourceObserver)
        val onReady = StartupReadyCallback(this)
        startupMediator.observe(this) { ready -> onReady(ready) }

        lifecycleScope.launch {
            StartupCoroutine(this@NbStartupActivity).run()
        }
    }

    /**
     * Query parameters of the link the app was opened with; empty when there is none.
     */
    fun getDeepLinkParams(): Map<String, String> {
        val uri = intent.data
        if (uri == null || !uri.isHierarchical) return emptyMap()
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
    }

    /**
     * The launch intent's extras as text, e.g. bypass_onboarding=true, together with the deep
     * link's query parameters.
     */
    fun launchParameters(): Map<String, String?> {
        val parameters = HashMap<String, String?>()
        intent.extras?.let { extras ->
            for (key in extras.keySet()) {
                @Suppress("DEPRECATION")
                parameters[key] = extras.get(key)?.toString()
            }
        }
        parameters.putAll(getDeepLinkParams())
        return parameters
    }

    /**
     * Leaves startup for the closure or upgrade screen when the configuration asks for it, else
     * for onboarding when showOnboarding is true, else for the screen that was forwarded here
     * (forwarding_intent) or the main screen.
     */
    fun continueStartup(showOnboarding: Boolean) {
        // Both sources may report again later; startup leaves only once.
        startupMediator.removeObservers(this)
        val closureUpgradeConfig = RemoteConfigManager.getInstance().getAppClosureUpgradeConfig()
        val versionCode = AppInfo.versionCode
        val next = when {
            closureUpgradeConfig?.appClosed == true -> Intent(this, AppClosureActivity::class.java)
            closureUpgradeConfig != null &&
                (versionCode <= closureUpgradeConfig.minimumVersionCode || closureUpgradeConfig.upgradeVersionCodes.contains(versionCode)) ->
                Intent(this, AppUpgradeActivity::class.java)
            showOnboarding -> Intent(this, OnboardingActivity::class.java)
            else -> forwardingIntent() ?: MainActivity.createIntentWithDefaults(this)
        }
        startActivity(next)
        finish()
    }

    @Suppress("DEPRECATION")
    private fun forwardingIntent(): Intent? = intent.getParcelableExtra("forwarding_intent")

    /**
     * Hands the link the app was opened with to the main screen, which opens it from the
     * application's state flow once it starts.
     */
    class StartupDeepLinkHandler {
        fun handle(activity: NbStartupActivity) {
            val link = activity.intent.dataString ?: activity.intent.getStringExtra("deeplink")
            if (!link.isNullOrEmpty()) {
                MainApplication.getStateFlow().value = link
            }
        }
    }
}
