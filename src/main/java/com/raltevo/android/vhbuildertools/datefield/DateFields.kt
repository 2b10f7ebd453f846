/*
 * Builds a month-and-year input. MonthYearFields places a month dropdown and a four-digit year
 * field side by side in one Row, with an optional error line below them. Each field takes equal
 * width through weight(1f), which is why both are RowScope extensions. The month field converts
 * between Month values and their full UK names, while the year field passes the entered Int
 * straight to onYearChange. When errorText is non-empty, both fields get an empty label and the
 * error text appears under the row.
 */
package com.raltevo.android.vhbuildertools.datefield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.dropdown.ComposeDropDown
import com.raltevo.android.vhbuildertools.numberfield.NumberTextField
import com.raltevo.android.vhbuildertools.theme.AppTextSizes
import com.raltevo.android.vhbuildertools.theme.ErrorTextColor
import java.time.Month
import java.time.Year
import java.time.format.TextStyle
import java.util.Locale

@Composable
fun RowScope.MonthField(
  month: Month?, onMonthChange: (Month) -> Unit,
  label: String?
) {
  // Full UK month names, in calendar order, mapped to their Month
  val monthsList = remember {
    Month.values().associateBy { it.getDisplayName(TextStyle.FULL, Locale.UK) }
  }
  Column(modifier = Modifier.weight(1f)) {
    // mergeDescendants makes the title and hint one accessibility node, so they are read together.
    Column(modifier = Modifier.semantics(mergeDescendants = true) { }) {
      Text(
        stringResource(R.string.month),
        fontSize = AppTextSizes.TitleSize,
        fontWeight = FontWeight.X,
        lineHeight = 24.sp
      )
      Spacer(modifier = Modifier.height(4.dp))
      Text(
        stringResource(R.string.please_select_an_option),
        fontSize = AppTextSizes.BodySize,
        lineHeight = 16.sp
      )
    }
    Spacer(modifier = Modifier.height(12.dp))
    val monthsKeys = monthsList.keys.toList()
    // Uses the same Locale.UK name as the map keys, so the shown text matches one dropdown option;
    // a null month gives null text and no selection.
    val monthText = month?.getDisplayName(TextStyle.FULL, Locale.UK)
    val monthContentDescription = stringResource(R.string.month_selection_drop_down_content_desc)
    // Maps the chosen name back to its Month. A name missing from the map returns Unit without
    // calling onMonthChange, so the callback never receives null. The lambda is rebuilt only when
    // onMonthChange or the map changes.
    val monthSelectedIndex = remember(onMonthChange, monthsList) {
      { key: String -> monthsList[key]?.let { onMonthChange(it) } ?: Unit }
    }
    ComposeDropDown(
      null,
      monthText,
      monthsKeys,
      monthSelectedIndex,
      label,
      true,
      monthContentDescription
    )
  }
}

@Composable
fun MonthYearFields(
  month: Month?,
  year: Year?,
  onMonthChange: (Month) -> Unit,
  onYearChange: (Int) -> Unit,
  label: String?,
  supportingText: String?,
  errorText: String?,
  errorColor: Int
) {
  Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
      // An empty string, not null, replaces the label while an error shows. The error appears once
      // below the row instead.
      MonthField(
        month = month,
        onMonthChange = onMonthChange,
        label = if (errorText.isNullOrEmpty()) label else ""
      )
      // The year field's label comes from supportingText, not from label.
      YearField(
        year = year,
        onYearChange = onYearChange,
        label = if (errorText.isNullOrEmpty()) supportingText else "",
        errorColor = errorColor
      )
    }
    // A null or empty errorText adds no line, so spacedBy(8.dp) leaves no gap under the row.
    if (!errorText.isNullOrEmpty()) {
      Text(
        text = errorText,
        color = ErrorTextColor,
        fontSize = AppTextSizes.BodySize,
        fontWeight = FontWeight.X,
        lineHeight = 16.sp
      )
    }
  }
}

@Composable
fun RowScope.YearField(
  year: Year?,
  onYearChange: (Int) -> Unit,
  label: String?,
  errorColor: Int
) {
  Column(modifier = Modifier.weight(1f)) {
    Column(modifier = Modifier.semantics(mergeDescendants = true) { }) {
      Text(
        text = stringResource(R.string.year),
        fontSize = AppTextSizes.TitleSize,
        fontWeight = FontWeight.X,
        lineHeight = 24.sp
      )
      Spacer(modifier = Modifier.height(4.dp))
      Text(
        text = stringResource(R.string.for_example_2010),
        fontSize = AppTextSizes.BodySize,
        lineHeight = 16.sp
      )
    }
    Spacer(modifier = Modifier.height(12.dp))
    // A null year passes a null value. maxLength = 4 fits years such as 2010.
    NumberTextField(
      value = year?.value,
      onValueChange = { onYearChange(it) },
      label = label,
      maxLength = 4,
      errorColor = errorColor,
      singleLine = true
    )
  }
}
