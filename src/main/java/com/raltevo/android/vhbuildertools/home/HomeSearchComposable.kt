package com.raltevo.android.vhbuildertools.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.StringResources

/**
 * The home search bar shown by HomeSearchFlagCheck: tapping the field opens search
 * (HomeNavigationAction 0), the account button opens the account screen (any other action).
 */
@Composable
fun HomeSearchComposable(homeFragment: HomeFragment) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Row(
            modifier = Modifier.weight(1f).clickable(onClick = HomeNavigationAction(homeFragment, 0)).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painter = painterResource(DrawableIds.ic_search), contentDescription = null)
            Text(text = stringResource(StringResources.search), modifier = Modifier.padding(start = 8.dp))
        }
        IconButton(onClick = HomeNavigationAction(homeFragment, 1)) {
            Icon(painter = painterResource(DrawableIds.ic_account), contentDescription = null)
        }
    }
}
