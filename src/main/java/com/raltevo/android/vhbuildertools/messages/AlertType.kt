package com.raltevo.android.vhbuildertools.messages

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.raltevo.android.vhbuildertools.resources3.ColorIds

/**
 * The kind of a labelled message (LabeledItem); its colour tints the item's leading strip, from
 * the app's nb_info / nb_success / nb_warning / nb_alert colours.
 */
enum class AlertType(@ColorRes private val colorRes: Int) {
    INFO(ColorIds.nb_info),
    SUCCESS(ColorIds.nb_success),
    WARNING(ColorIds.nb_warning),
    ERROR(ColorIds.nb_alert);

    val color: Color
        @Composable get() = colorResource(colorRes)
}
