/*
 * Composable lambda body that checks each error flag in the held ManualAddressUiState's errors.
 * For every flag that is set, it passes le.b a message in ColorPalette.errorColor and records
 * ErrorMessageEvents with the held AnalyticsService. Messages follow a fixed order: house or flat,
 * street, town or city, then postcode. The change flags argument decides whether the whole body is
 * skipped; on any pass that runs the body, each set flag both emits its message and tracks its
 * events.
 */
package com.raltevo.android.vhbuildertools.manualaddress;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.creditapplication2.Strings;
import com.raltevo.android.vhbuildertools.scaffold.le;
import com.raltevo.android.vhbuildertools.h3.d;
import com.raltevo.android.vhbuildertools.q3.o0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;
import com.raltevo.android.vhbuildertools.creditapplication3.ErrorMessageEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ManualAddressErrorMessages implements Function2 {
    public final ManualAddressUiState state;
    public final AnalyticsService trackErrorMessages;

    public ManualAddressErrorMessages(ManualAddressUiState manualAddressUiState, AnalyticsService analyticsService) {
        this.state = manualAddressUiState;
        this.trackErrorMessages = analyticsService;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Worked case: flags 2 with a skipping composer jump to skipToGroupEnd below, so nothing
        // is emitted or tracked. Flags 0, 1 or 3 always run the body.
        int intValue = ((Number) obj2).intValue();
        // Render unless the inputs are unchanged and the composer allows skipping.
        if ((intValue & 3) != 2 || !(composerImpl = (ComposerImpl) composer).getSkipping()) {
            // Cast again here because composerImpl is assigned only when the first test fails, and
            // this branch cannot count on that.
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            // Each of the first three messages sits in a replace group with its own fixed key, so
            // toggling one flag changes only that group's contents.
            composerImpl2.startReplaceGroup(-604342801);
            // Nothing here remembers earlier passes: each composition that reaches a set flag
            // calls track again.
            if (this.state.errors.houseAndFlatError) {
                String houseOrFlatMessage = d.Q(composerImpl2, Strings.address_error_house_or_flat);
                long color = ColorPalette.errorColor;
                le.b(houseOrFlatMessage, androidx.compose.foundation.layout.d.e(androidx.compose.ui.Modifier.Companion, 48), color, 0L, null, o0.X, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 196656, 0, 131032);
                // A single house-or-flat error is tracked three times, under houseNo, houseName
                // and flatId, each with the same message text.
                this.trackErrorMessages.track(new ErrorMessageEvent("houseNo", d.Q(composerImpl2, Strings.address_error_house_or_flat)));
                this.trackErrorMessages.track(new ErrorMessageEvent("houseName", d.Q(composerImpl2, Strings.address_error_house_or_flat)));
                this.trackErrorMessages.track(new ErrorMessageEvent("flatId", d.Q(composerImpl2, Strings.address_error_house_or_flat)));
            }
            composerImpl2.endReplaceGroup();
            composerImpl2.startReplaceGroup(-604301222);
            if (this.state.errors.streetError) {
                String streetMessage = d.Q(composerImpl2, Strings.address_error_street);
                long color2 = ColorPalette.errorColor;
                le.b(streetMessage, androidx.compose.foundation.layout.d.e(androidx.compose.ui.Modifier.Companion, 48), color2, 0L, null, o0.X, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 196656, 0, 131032);
                this.trackErrorMessages.track(new ErrorMessageEvent("addressLine1", d.Q(composerImpl2, Strings.address_error_street)));
            }
            composerImpl2.endReplaceGroup();
            composerImpl2.startReplaceGroup(-604279135);
            if (this.state.errors.townOrCityError) {
                String townMessage = d.Q(composerImpl2, Strings.address_error_town_or_city);
                long color3 = ColorPalette.errorColor;
                le.b(townMessage, androidx.compose.foundation.layout.d.e(androidx.compose.ui.Modifier.Companion, 48), color3, 0L, null, o0.X, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 196656, 0, 131032);
                this.trackErrorMessages.track(new ErrorMessageEvent("town", d.Q(composerImpl2, Strings.address_error_town_or_city)));
            }
            composerImpl2.endReplaceGroup();
            // For example, with only streetError and postCodeError set, two messages are emitted
            // and two events are tracked, keyed addressLine1 and postCode.
            if (this.state.errors.postCodeError) {
                String postcodeMessage = d.Q(composerImpl2, Strings.manual_address_error_postcode);
                long color4 = ColorPalette.errorColor;
                // Same call shape as the other three messages, except that 32 is passed to
                // androidx.compose.foundation.layout.d.e in place of 48.
                le.b(postcodeMessage, androidx.compose.foundation.layout.d.e(androidx.compose.ui.Modifier.Companion, 32), color4, 0L, null, o0.X, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 196656, 0, 131032);
                this.trackErrorMessages.track(new ErrorMessageEvent("postCode", d.Q(composerImpl2, Strings.manual_address_error_postcode)));
            }
            return Unit.INSTANCE;
        }
        // Reached only when the low two bits are 2 and getSkipping() returned true, so the
        // condition has already assigned composerImpl.
        composerImpl.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
