/*
 * Lays out the denial body as four paragraphs spaced 16 dp apart; only the third is parsed from
 * HTML and made clickable. Taps on that paragraph are passed as character offsets to a
 * LinkClickHandler built from the application's ActionsHost, the parsed text and the context.
 */
package com.raltevo.android.vhbuildertools.paymentui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.actions.ActionsHost
import com.raltevo.android.vhbuildertools.credit.LinkClickHandler
import com.raltevo.android.vhbuildertools.creditapplication2.Strings

@Composable
fun ApplicationDeniedBody() {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(Strings.application_denied_body_1))
        Text(stringResource(Strings.application_denied_body_2))
        // The third paragraph is HTML and may contain links
        val annotatedString = buildAnnotatedString {
            append(AnnotatedString.fromHtml(stringResource(Strings.application_denied_body_3)))
        }
        val context = LocalContext.current
        // The cast yields null when the application class does not implement ActionsHost, so the
        // click handler must tolerate a null actionsHost.
        val actionsHost = LocalContext.current.applicationContext as? ActionsHost
        // ClickableText does not pick up LocalTextStyle by itself, so the style provided by the
        // caller is read here and passed explicitly.
        val textStyle = LocalTextStyle.current
        // remember is keyed on all three inputs, so the handler is rebuilt only when the host, the
        // text or the context changes, not on every recomposition.
        val dispatcher = remember(actionsHost, annotatedString, context) { LinkClickHandler(actionsHost, annotatedString, context) }
        ClickableText(
            text = annotatedString,
            style = textStyle,
            onClick = { offset -> dispatcher(offset) }
        )
        Text(stringResource(Strings.application_denied_body_4))
    }
}

