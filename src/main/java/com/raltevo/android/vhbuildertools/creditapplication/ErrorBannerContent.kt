/*
 * Shows an error-styled labeled item in a box padded 16 dp sideways and 20 dp vertically. The
 * header comes from ErrorStateLambda with the given enabled flag and click callback, and the
 * description from DocumentComposables.creditErrorLambda.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.messages.AlertType
import com.raltevo.android.vhbuildertools.messages.ItemContent

@Composable
fun ErrorBannerContent(enabled: Boolean, onClick: () -> Unit){
    Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp)) {
        ItemContent.LabeledItem(
            alertType = AlertType.ERROR,
            headerText = { ErrorStateLambda(enabled, onClick) },
            description = DocumentComposables.creditErrorLambda
        )
    }

}
