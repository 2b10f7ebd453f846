package com.raltevo.android.vhbuildertools.productlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The Taggstar tag of a product tile: the tag's title (when it has one) above its message. Once
 * shown for a product and position, the tag is reported through onAnalyticsEvent(code, title,
 * message, position). category, productId and brandName identify the tag and tile it belongs to.
 */
@Composable
fun TaggstarTag(
    code: String,
    title: String?,
    message: String,
    category: String,
    productId: String?,
    brandName: String,
    position: Int,
    onAnalyticsEvent: (code: String, title: String, message: String, position: Int) -> Unit,
) {
    LaunchedEffect(productId, code, position) {
        onAnalyticsEvent(code, title.orEmpty(), message, position)
    }
    Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        if (!title.isNullOrEmpty()) {
            Text(text = title, fontWeight = FontWeight.Bold)
        }
        if (message.isNotEmpty()) {
            Text(text = message)
        }
    }
}
