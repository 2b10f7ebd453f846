/*
 * Holds prebuilt composable lambdas for the credit application's document screens: a loading
 * message, a row that leads back to the previous document, and an error title. The private lambdas
 * render DocumentSection, DocumentViewer and DocumentActionSection with a fixed true or false
 * flag. They pass sample HTML and no-op callbacks, so each one shows the component on its own.
 * Each lambda is stored as a val, so callers reuse a single instance instead of building a new
 * one.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.creditapplication2.Drawables
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette

object DocumentComposables {

    /**
     * The AnimatedVisibilityScope receiver means this can only be passed where such a scope is
     * supplied, such as AnimatedVisibility's content; the body uses nothing from the scope.
     */
    val loadingDocumentsLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(id = Strings.loading_documents)
        )
    }

    val previousDocumentLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services skip the arrow, so the text
            // beside it is what they read.
            Image(
                painter = painterResource(Drawables.previous_document_arrow),
                contentDescription = null
            )
            Text(
                text = stringResource(id = Strings.previous_document),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = ColorPalette.actionText
            )
        }
    }

    /**
     * Shows only the title string; it has no retry action or detail text.
     */
    val creditErrorLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = Strings.credit_error_title)
        )
    }

    private val documentSectionOffLambda: @Composable () -> Unit = {
        Column {
            DocumentSection(false)
        }
    }

    private val documentSectionOnLambda: @Composable () -> Unit = {
        Column {
            DocumentSection(true)
        }
    }

    /**
     * Each no-op callback is wrapped in remember so the same instance survives recomposition. The
     * only difference from the viewer lambda below is the second argument, true here and false
     * there.
     */
    private val documentViewerOnLambda: @Composable () -> Unit = {
        DocumentViewer(
            DocumentUiState.Content(
                Strings.pcci,
                "<p>This is some HTML</p>",
                remember<suspend () -> Unit> { {} }
            ),
            true,
            remember { {} },
            remember { {} }
        )
    }

    private val documentViewerOffLambda: @Composable () -> Unit = {
        DocumentViewer(
            DocumentUiState.Content(
                Strings.pcci,
                "<p>This is some HTML</p>",
                remember<suspend () -> Unit> { {} }
            ),
            false,
            remember { {} },
            remember { {} }
        )
    }

    /**
     * This and the next lambda differ only in the flag; each gets a remembered no-op callback.
     */
    private val documentActionOnLambda: @Composable () -> Unit = {
        Column {
            DocumentActionSection(true, remember { {} })
        }
    }

    private val documentActionOffLambda: @Composable () -> Unit = {
        Column {
            DocumentActionSection(false, remember { {} })
        }
    }
}
