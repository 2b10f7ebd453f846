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
 * Preview with a move-in date three years back, so the form is shown with a full date already
 * filled in.
 */
public final class AddressFormPreviewTwo implements Function2 {

    public static final AddressFormPreviewTwo INSTANCE = new AddressFormPreviewTwo();

    @Override
    public final Object invoke(Object p0, Object p1) {
        n composer = (n) p0;
        // Nothing is drawn when the low two bits of p1 are 2 and G() holds; any other value draws
        // the form again.
        if ((((Number) p1).intValue() & 3) == 2 && ((p) composer).G()) {
            ((p) composer).U();
        } else {
            // Year.now() makes the preview depend on the clock: the start year is always three
            // before the current one. The mask falls from 253 to 241, a difference of 12 = 4 + 8,
            // because the month and year are now supplied.
            AddressesUiState previousAddressUiState = new AddressesUiState(null, new Address(null, null, null, "add1 2", "add2 2", null, "add3 2", null, "postcode 2", null, 679, null), Month.JANUARY, Year.now().minusYears(3L), null, null, null, null, 241, null);
            ((p) composer).b0(1053114898);
            // Each callback is created once and then reused from the remembered slot.
            Object rememberedButtonClick = ((p) composer).Q();
            // The callback is created only on the first pass, while the slot still holds m.b.
            if (rememberedButtonClick == m.b) {
                rememberedButtonClick = new UnitLambda(3);
                ((p) composer).l0(rememberedButtonClick);
            }
            Function0 onButtonClick = (Function0) rememberedButtonClick;
            // The key differs from every other slot key here, so each callback is stored apart
            // from the others.
            Object rememberedDateChange = a.e(1053107026, (p) composer, false);
            if (rememberedDateChange == m.b) {
                rememberedDateChange = new DispatchFunction1(13);
                ((p) composer).l0(rememberedDateChange);
            }
            Function1 onDateChange = (Function1) rememberedDateChange;
            Object rememberedStartYearChange = a.e(1053108978, (p) composer, false);
            if (rememberedStartYearChange == m.b) {
                rememberedStartYearChange = new DispatchFunction1(14);
                ((p) composer).l0(rememberedStartYearChange);
            }
            Function1 onStartYearChange = (Function1) rememberedStartYearChange;
            Object rememberedRemoveClick = a.e(1053116850, (p) composer, false);
            if (rememberedRemoveClick == m.b) {
                rememberedRemoveClick = new UnitLambda(4);
                ((p) composer).l0(rememberedRemoveClick);
            }
            Function0 onRemoveClick = (Function0) rememberedRemoveClick;
            Object rememberedQueryChange = a.e(1053110930, (p) composer, false);
            if (rememberedQueryChange == m.b) {
                rememberedQueryChange = new DispatchFunction1(15);
                ((p) composer).l0(rememberedQueryChange);
            }
            Function1 onPreviousQueryChange = (Function1) rememberedQueryChange;
            Object rememberedAddressSelected = a.e(1053113074, (p) composer, false);
            if (rememberedAddressSelected == m.b) {
                rememberedAddressSelected = new DispatchFunction1(16);
                ((p) composer).l0(rememberedAddressSelected);
            }
            Function1 onAddressSelected = (Function1) rememberedAddressSelected;
            Object rememberedMoveOutClick = a.e(1053118770, (p) composer, false);
            if (rememberedMoveOutClick == m.b) {
                rememberedMoveOutClick = new UnitLambda(5);
                ((p) composer).l0(rememberedMoveOutClick);
            }
            Function0 onMoveOutClick = (Function0) rememberedMoveOutClick;
            ((p) composer).t(false);
            // The mask and the callback order must match the form's parameter list, exactly as in
            // the other previews.
            AddressHistoryContent.AddressHistoryForm(previousAddressUiState, onButtonClick, onDateChange, onStartYearChange, onRemoveClick, onPreviousQueryChange, onAddressSelected, onMoveOutClick, (p) composer, 14380464);
        }
        return Unit.INSTANCE;
    }
}
