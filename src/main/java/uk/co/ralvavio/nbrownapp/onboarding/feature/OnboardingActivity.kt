package uk.co.ralvavio.nbrownapp.onboarding.feature

import android.os.Bundle
import com.raltevo.android.vhbuildertools.j.j
import com.raltevo.android.vhbuildertools.q3.x
import com.raltevo.android.vhbuildertools.z1.s
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    /**
     * Field injection needs lateinit; members are only set after super.onCreate runs Hilt
     * injection.
     */
    @Inject
    lateinit var navController: x

    @Inject
    lateinit var appInitializer: com.raltevo.android.vhbuildertools.r20.d

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // super.onCreate must run first so the injected fields are ready before the content uses
        // them.
        val content = com.raltevo.android.vhbuildertools.x70.d(this)
        // Sets the composable onboarding content as the activity's view
        j.a(this, s(353479488, true, content))
    }
}
