/*
 * Shows optional quality and value scores side by side, each as a centered label stacked over a
 * ProgressBar. showQualityAndValue decides which scores appear and hands each one to
 * showLabeledIndicator.
 */
@file:JvmName("QualityValuesKt")

package com.raltevo.android.vhbuildertools.reviews2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import com.raltevo.android.vhbuildertools.pdpevents.StringRes

@Composable
fun showQualityAndValue(quality: Float?, value: Float?) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null score drops its whole indicator, so if both are null the Row is empty, and if
        // only one is set only that column shows.
        if (quality != null) {
            val label = stringResource(StringRes.quality)
            showLabeledIndicator(quality, label)
        }

        if (value != null) {
            val label = stringResource(StringRes.value)
            showLabeledIndicator(value, label)
        }
    }
}

@Composable
fun showLabeledIndicator(progress: Float, label: String) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label sits above the bar because Column stacks its children in call order, 4dp
        // apart.
        Text(
            text = label,
            fontSize = ThemeColors.labelTextSize,
            fontWeight = FontWeight.Normal
        )
        // The progress value is passed on unchanged; nothing here clamps or scales it.
        ProgressBar(progress)
    }
}
