/*
 * Renders a label, an optional badge and an optional note as items in a caller's FlowRow, each
 * vertically centred. An instance is built with its texts and sizes and then invoked with the
 * FlowRowScope. The TextUnit parameters labelColor, supportingColor and errorColor are applied as
 * font sizes.
 */
package com.raltevo.android.vhbuildertools.datefield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.theme.BadgeBackgroundColor
import com.raltevo.android.vhbuildertools.theme.BadgeTextColor
import com.raltevo.android.vhbuildertools.theme.NoteTextColor

@OptIn(ExperimentalLayoutApi::class)
class DateFieldsRow(
  private val labelColor: TextUnit,
  private val label: String,
  private val supportingText: String?,
  private val supportingColor: TextUnit,
  private val errorText: String?,
  private val isError: Boolean,
  private val errorColor: TextUnit
) {
  @Composable
  operator fun invoke(rowScope: FlowRowScope) {
    // Entering the scope makes align(Alignment.CenterVertically) resolve on each Text's Modifier.
    with(rowScope) {
      Text(
        text = label,
        modifier = Modifier.align(Alignment.CenterVertically),
        style = TextStyle(fontSize = this@DateFieldsRow.labelColor, fontWeight = FontWeight.X)
      )
      // The badge appears only for non-null, non-empty supportingText. RoundedCornerShape(5)
      // rounds each corner by 5 percent of the size.
      if (!supportingText.isNullOrEmpty()) {
        Text(
          text = this@DateFieldsRow.supportingText,
          modifier = Modifier
              .background(BadgeBackgroundColor, RoundedCornerShape(5))
              .padding(horizontal = 8.dp, vertical = 2.dp)
              .align(Alignment.CenterVertically),
          softWrap = true,
          style = TextStyle(
            color = BadgeTextColor,
            fontSize = supportingColor,
            fontWeight = FontWeight.V,
            lineHeight = 24.sp
          )
        )
      }
      // The note appears only when errorText has content and isError is false. With isError true,
      // nothing is drawn here, even if errorText is set.
      if (!this@DateFieldsRow.errorText.isNullOrEmpty() && !this@DateFieldsRow.isError) {
        Text(
          text = this@DateFieldsRow.errorText,
          modifier = Modifier.align(Alignment.CenterVertically),
          softWrap = true,
          style = TextStyle(color = NoteTextColor, fontSize = this@DateFieldsRow.errorColor)
        )
      }
    }
  }
}
