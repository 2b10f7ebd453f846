/*
 * Shows the size guide full screen: Hilt injects a view-model factory and a repository, which
 * onCreate passes to a Compose WebViewScreen with its back button enabled.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Access the size guide as a full screen feature by calling
 * startActivity(Intent(this, SizeGuideActivity::class.java))
 */
@AndroidEntryPoint
class SizeGuideActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: SizeGuideViewModelFactoryImpl.Factory

    @Inject
    lateinit var sizeGuideRepository: SizeGuideRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt fills the lateinit fields during super.onCreate, so they must not be read before
        // this call.
        super.onCreate(savedInstanceState)

        setContent {
            WebViewScreen(
                viewModelFactory = viewModelFactory,
                sizeGuideRepository = sizeGuideRepository,
                containsBackButton = true
            )
        }
    }
}
