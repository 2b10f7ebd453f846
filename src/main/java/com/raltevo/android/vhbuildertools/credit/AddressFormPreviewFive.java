package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.utils.a;
import com.raltevo.android.vhbuildertools.r1.m;
import com.raltevo.android.vhbuildertools.r1.n;
import com.raltevo.android.vhbuildertools.r1.p;

import java.time.Month;
import java.time.Year;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.utils.Address;

/**
 * Uses the same data as AddressFormPreviewFour, but with its own group and slot keys, so both
 * previews can exist side by side.
 */
public final class AddressFormPreviewFive implements Function2 {

    public static final AddressFormPreviewFive INSTANCE = new AddressFormPreviewFive();

    @Override
    public final Object invoke(Object p0, Object p1) {
        n composer = (n) p0;
        // Nothing is drawn only when the low two bits of p1 are 2 and G() holds.
        if ((((Number) p1).intValue() & 3) == 2 && ((p) composer).G()) {
            ((p) composer).U();
        } else {
            // The state matches AddressFormPreviewFour field for field, including the 225 mask and
            // the start year of the current year minus 1.
            AddressesUiState previousAddressUiState = new AddressesUiState(null, new Address(null, null, null, "add1 4", "add2 4", null, "add3 4", null, "postcode 4", null, 679, null), Month.JANUARY, Year.now().minusYears(1L), new Address(null, null, null, "add1 5", "add2 5", null, "add3 5", null, "postcode 5", null, 679, null), null, null, null, 225, null);
            ((p) composer).b0(1280914933);
            // Each callback is created once and then reused from the remembered slot.
            Object rememberedButtonClick = ((p) composer).Q();
            // The callback is built once, while the slot still holds m.b.
            if (rememberedButtonClick == m.b) {
                rememberedButtonClick = new UnitLambda(12);
                ((p) composer).l0(rememberedButtonClick);
            }
            Function0 onButtonClick = (Function0) rememberedButtonClick;
            // The keys differ from those in AddressFormPreviewFour, so the two previews never
            // share remembered slots.
            Object rememberedDateChange = a.e(1280907061, (p) composer, false);
            if (rememberedDateChange == m.b) {
                rememberedDateChange = new DispatchFunction1(25);
                ((p) composer).l0(rememberedDateChange);
            }
            Function1 onDateChange = (Function1) rememberedDateChange;
            Object rememberedStartYearChange = a.e(1280909013, (p) composer, false);
            if (rememberedStartYearChange == m.b) {
                rememberedStartYearChange = new DispatchFunction1(26);
                ((p) composer).l0(rememberedStartYearChange);
            }
            Function1 onStartYearChange = (Function1) rememberedStartYearChange;
            Object rememberedRemoveClick = a.e(1280916885, (p) composer, false);
            if (rememberedRemoveClick == m.b) {
                rememberedRemoveClick = new UnitLambda(13);
                ((p) composer).l0(rememberedRemoveClick);
            }
            Function0 onRemoveClick = (Function0) rememberedRemoveClick;
            Object rememberedQueryChange = a.e(1280910965, (p) composer, false);
            if (rememberedQueryChange == m.b) {
                rememberedQueryChange = new DispatchFunction1(27);
                ((p) composer).l0(rememberedQueryChange);
            }
            Function1 onPreviousQueryChange = (Function1) rememberedQueryChange;
            Object rememberedAddressSelected = a.e(1280913109, (p) composer, false);
            if (rememberedAddressSelected == m.b) {
                rememberedAddressSelected = new DispatchFunction1(28);
                ((p) composer).l0(rememberedAddressSelected);
            }
            Function1 onAddressSelected = (Function1) rememberedAddressSelected;
            Object rememberedMoveOutClick = a.e(1280918805, (p) composer, false);
            if (rememberedMoveOutClick == m.b) {
                rememberedMoveOutClick = new UnitLambda(14);
                ((p) composer).l0(rememberedMoveOutClick);
            }
            Function0 onMoveOutClick = (Function0) rememberedMoveOutClick;
            ((p) composer).t(false);
            // The mask and the callback order must match the form's parameters, exactly as in the
            // other form previews.
            AddressHistoryContent.AddressHistoryForm(previousAddressUiState, onButtonClick, onDateChange, onStartYearChange, onRemoveClick, onPreviousQueryChange, onAddressSelected, onMoveOutClick, (p) composer, 14380464);
        }
        return Unit.INSTANCE;
    }
}
