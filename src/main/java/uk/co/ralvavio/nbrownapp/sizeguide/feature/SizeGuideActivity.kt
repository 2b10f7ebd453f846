package uk.co.ralvavio.nbrownapp.sizeguide.feature

import android.os.Bundle
import com.raltevo.android.vhbuildertools.sizeguide.l
import com.raltevo.android.vhbuildertools.j.j
import com.raltevo.android.vhbuildertools.q3.x
import com.raltevo.android.vhbuildertools.analytics3.d
import androidx.compose.runtime.internal.ComposableLambda
import javax.inject.Inject

@Suppress("RedundantOverride")
class SizeGuideActivity : Hilt_SizeGuideActivity() {

    @Inject
    lateinit var navigator: d

    @Inject
    lateinit var dispatcher: x

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the Compose content of the activity
        j.a(this, s(-708622524, true, l(this)))
    }
}
