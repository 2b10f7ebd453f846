package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import uk.co.ralvavio.nbrownapp.R
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors

/**
 * Contents of the size help [androidx.compose.foundation.layout.FlowRow]:
 * an icon followed by two texts.
 */
@OptIn(ExperimentalLayoutApi::class)
internal val FlowRowContent: @Composable FlowRowScope.() -> Unit
        get() = {
            Icon(
                painter = painterResource(id = R.drawable.ic_size_guide),
                contentDescription = null
            )
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = stringResource(R.string.need_size_help),
                fontSize = ThemeColors.textSize,
                fontWeight = FontWeight.Medium
            )

            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = stringResource(R.string.view_size_guides),
                color = ColorPalette.linkColor,
                fontSize = ThemeColors.textSize,
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.Underline
            )
        }
