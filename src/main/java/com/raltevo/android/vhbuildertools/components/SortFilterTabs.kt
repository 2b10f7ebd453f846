package com.raltevo.android.vhbuildertools.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.plp.IconResIds
import com.raltevo.android.vhbuildertools.plp.StringResources

/** Pill-shaped bar over the product list with a sort tab and a filter tab. */
@Composable
fun SortFilterTabs(
    onSortTabClick: () -> Unit,
    onFilterTabClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth().height(56.dp),
        shape = RoundedCornerShape(50),
        elevation = 2.dp,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SortFilterTab(IconResIds.ic_sort, StringResources.sort, onSortTabClick, Modifier.weight(1f))
            SortFilterTab(IconResIds.ic_filter, StringResources.filter, onFilterTabClick, Modifier.weight(1f))
        }
    }
}

@Composable
private fun SortFilterTab(iconRes: Int, textRes: Int, onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxHeight().clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text = stringResource(textRes))
    }
}
