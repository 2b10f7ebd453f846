package com.raltevo.android.vhbuildertools.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import uk.co.ralvavio.nbrownapp.R

/**
 * The device id with its copy button; the button hands the id to onDeviceIdChanged (the
 * clipboard), as ItemCopyAction does.
 */
@Composable
fun DeviceIdSection(
    deviceId: String,
    onDeviceIdChanged: (AnnotatedString) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.device_id), style = MaterialTheme.typography.titleSmall)
            Text(deviceId)
        }
        IconButton(onClick = { onDeviceIdChanged(AnnotatedString(deviceId)) }, content = copyIconContentLambda)
    }
}
