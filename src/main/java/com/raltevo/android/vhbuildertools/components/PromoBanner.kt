package com.raltevo.android.vhbuildertools.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.plp.IconResIds
import com.raltevo.android.vhbuildertools.plp.StringResources

/** Promotion banner of the product list: its title, its code with a copy button, and a terms link. */
@Composable
fun PromoBanner(
    title: String,
    code: String,
    onTermsApplyClick: () -> Unit,
    onCopyCodeClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, fontWeight = FontWeight.Bold)
        Row(
            modifier = Modifier.clickable(onClick = onCopyCodeClick),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = code, fontWeight = FontWeight.Bold)
            Icon(
                painter = painterResource(IconResIds.ic_copy_code),
                contentDescription = stringResource(StringResources.copy_code),
                modifier = Modifier.size(20.dp),
            )
        }
        Text(
            text = stringResource(StringResources.terms_apply),
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable(onClick = onTermsApplyClick),
        )
    }
}
