package com.raltevo.android.vhbuildertools.collectionpoint2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.format.TextStyle
import java.util.Locale
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop

/**
 * The shop's opening times in the order given: one row per day, the day's name and its
 * opening and closing time.
 */
@Composable
fun ShowBusinessHours(hours: List<ParcelShop.BusinessHours>) {
    Column {
        hours.forEach { day ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = day.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()))
                Text(text = "${day.openTime} - ${day.closeTime}")
            }
        }
    }
}
