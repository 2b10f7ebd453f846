package com.raltevo.android.vhbuildertools.plp

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

/** Top bar of the product list: back button, the list's title and an account button. */
@Composable
fun TopBarContent(
    title: String,
    onBackClick: () -> Unit,
    onAccountClick: () -> Unit,
) {
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = onAccountClick) {
                Icon(
                    painter = painterResource(DrawableIds.ic_account),
                    contentDescription = stringResource(StringResources.my_account_description),
                )
            }
        },
    )
}
