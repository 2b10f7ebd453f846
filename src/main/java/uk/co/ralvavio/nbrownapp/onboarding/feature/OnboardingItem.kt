package uk.co.ralvavio.nbrownapp.onboarding.feature

import com.raltevo.android.vhbuildertools.bv.r
import com.raltevo.android.vhbuildertools.bv.x

/**
 * Generated adapter lets JSON be read without reflection; all four fields are required, non-null
 * strings.
 */
@x(generateAdapter = true)
class OnboardingItem(
    @r(
        name = "title"
    )
    val title: String,
    @r(
        name = "text"
    )
    val text: String,
    @r(
        name = "imagePath"
    )
    val imagePath: String,
    @r(
        name = "pageType"
    )
    val pageType: String
)
