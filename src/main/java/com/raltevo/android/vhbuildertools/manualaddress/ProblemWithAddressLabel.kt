package com.raltevo.android.vhbuildertools.manualaddress

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.creditapplication2.Strings

/**
 * Stateless composable lambda that renders the problem-with-address message as plain text with
 * default styling.
 * Java holders wrap it in a ComposableLambdaImpl; the composable body skips itself when the
 * inputs are unchanged and the composer allows skipping.
 */
object ProblemWithAddressLabel : Function2<Composer, Int, Unit> {
    // A composable lambda compiles to a (Composer, Int) function, which is what callers invoke.
    @Suppress("UNCHECKED_CAST")
    private val content = (@Composable { Text(stringResource(Strings.problem_with_address_message)) }) as Function2<Composer, Int, Unit>

    override fun invoke(composer: Composer, changed: Int) = content(composer, changed)
}
