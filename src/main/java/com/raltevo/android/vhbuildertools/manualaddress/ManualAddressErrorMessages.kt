package com.raltevo.android.vhbuildertools.manualaddress

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.creditapplication3.ErrorMessageEvent
import com.raltevo.android.vhbuildertools.theme.ColorPalette

/**
 * Composable that shows one error line for each failing field and reports each shown message to
 * analytics.
 */
internal class ManualAddressErrorMessages(
    val state: ManualAddressUiState,
    val trackErrorMessages: AnalyticsService,
) : Function2<Composer, Int, Unit> {

    // A composable lambda compiles to a (Composer, Int) function, which is what callers invoke.
    // Analytics events fire on every recomposition that shows an error, not just the first time
    // it appears.
    @Suppress("UNCHECKED_CAST")
    private val content = (@Composable {
        if (state.errors.houseAndFlatError) {
            val houseOrFlatMessage = stringResource(Strings.address_error_house_or_flat)
            Text(houseOrFlatMessage, Modifier.height(48.dp), color = ColorPalette.errorColor, fontWeight = FontWeight.Bold)
            // One house or flat error is reported three times, under houseNo, houseName and
            // flatId, because it covers all three inputs.
            trackErrorMessages.track(ErrorMessageEvent("houseNo", houseOrFlatMessage))
            trackErrorMessages.track(ErrorMessageEvent("houseName", houseOrFlatMessage))
            trackErrorMessages.track(ErrorMessageEvent("flatId", houseOrFlatMessage))
        }
        if (state.errors.streetError) {
            val streetMessage = stringResource(Strings.address_error_street)
            Text(streetMessage, Modifier.height(48.dp), color = ColorPalette.errorColor, fontWeight = FontWeight.Bold)
            trackErrorMessages.track(ErrorMessageEvent("addressLine1", streetMessage))
        }
        if (state.errors.townOrCityError) {
            val townMessage = stringResource(Strings.address_error_town_or_city)
            Text(townMessage, Modifier.height(48.dp), color = ColorPalette.errorColor, fontWeight = FontWeight.Bold)
            trackErrorMessages.track(ErrorMessageEvent("town", townMessage))
        }
        if (state.errors.postCodeError) {
            val postcodeMessage = stringResource(Strings.manual_address_error_postcode)
            // The postcode message uses height 32 rather than the 48 used by the other messages.
            Text(postcodeMessage, Modifier.height(32.dp), color = ColorPalette.errorColor, fontWeight = FontWeight.Bold)
            trackErrorMessages.track(ErrorMessageEvent("postCode", postcodeMessage))
        }
    }) as Function2<Composer, Int, Unit>

    override fun invoke(composer: Composer, changed: Int) = content(composer, changed)
}
