/*
 * Composable body that draws the account icon with its localized content description.
 * SearchBoxComposables wraps it as AccountIconComposable.
 */
package com.raltevo.android.vhbuildertools.search2

import com.raltevo.android.vhbuildertools.designsystem.R
import com.raltevo.android.vhbuildertools.scaffold.Icon
import com.raltevo.android.vhbuildertools.resources.painterResource
import com.raltevo.android.vhbuildertools.resources.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

object AccountIconLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed carry the change state, and 2 means nothing changed. So if
        // the composer is skipping, the whole group is skipped rather than emitting the icon
        // again.
        if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            Icon(
                painterResource(R.drawable.ic_account, composer, 0),
                stringResource(composer, R.string.search_box_content_text_for_account_icon),
                null,
                0L,
                composer,
                0,
                12
            )
        }
    }
}
