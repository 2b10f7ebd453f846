package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.utils.a;
import com.raltevo.android.vhbuildertools.r1.m;
import com.raltevo.android.vhbuildertools.r1.n;
import com.raltevo.android.vhbuildertools.r1.p;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.utils.Address;

/**
 * Preview of the address history form with a previous address but no move-in month or year.
 */
public final class AddressFormPreviewOne implements Function2 {

    public static final AddressFormPreviewOne INSTANCE = new AddressFormPreviewOne();

    @Override
    public final Object invoke(Object p0, Object p1) {
        n composer = (n) p0;
        // Same skip rule as the other previews: the low two bits of p1 must be 2 and G() must hold
        // before nothing is drawn.
        if ((((Number) p1).intValue() & 3) == 2 && ((p) composer).G()) {
            ((p) composer).U();
        } else {
            // The mask 253 leaves the month and year at their defaults, and the Address mask 679
            // keeps only the line, town and postcode strings given here.
            AddressesUiState previousAddressUiState = new AddressesUiState(null, new Address(null, null, null, "add1 1", "add2 1", null, "add3 1", null, "postcode 1", null, 679, null), null, null, null, null, null, null, 253, null);
            ((p) composer).b0(-454468879);
            // Each callback is created once and then reused from the remembered slot.
            Object rememberedButtonClick = ((p) composer).Q();
            // A new callback is built only when the slot still holds m.b, so recompositions keep
            // passing the same instance.
            if (rememberedButtonClick == m.b) {
                rememberedButtonClick = new UnitLambda(0);
                ((p) composer).l0(rememberedButtonClick);
            }
            Function0 onButtonClick = (Function0) rememberedButtonClick;
            // Each a.e key is distinct, so callbacks cannot swap slots if the order of these
            // blocks changes.
            Object rememberedDateChange = a.e(-454476751, (p) composer, false);
            if (rememberedDateChange == m.b) {
                rememberedDateChange = new DispatchFunction1(9);
                ((p) composer).l0(rememberedDateChange);
            }
            Function1 onDateChange = (Function1) rememberedDateChange;
            Object rememberedStartYearChange = a.e(-454474799, (p) composer, false);
            if (rememberedStartYearChange == m.b) {
                rememberedStartYearChange = new DispatchFunction1(10);
                ((p) composer).l0(rememberedStartYearChange);
            }
            Function1 onStartYearChange = (Function1) rememberedStartYearChange;
            Object rememberedRemoveClick = a.e(-454466927, (p) composer, false);
            if (rememberedRemoveClick == m.b) {
                rememberedRemoveClick = new UnitLambda(1);
                ((p) composer).l0(rememberedRemoveClick);
            }
            Function0 onRemoveClick = (Function0) rememberedRemoveClick;
            Object rememberedQueryChange = a.e(-454472847, (p) composer, false);
            if (rememberedQueryChange == m.b) {
                rememberedQueryChange = new DispatchFunction1(11);
                ((p) composer).l0(rememberedQueryChange);
            }
            Function1 onPreviousQueryChange = (Function1) rememberedQueryChange;
            Object rememberedAddressSelected = a.e(-454470703, (p) composer, false);
            if (rememberedAddressSelected == m.b) {
                rememberedAddressSelected = new DispatchFunction1(12);
                ((p) composer).l0(rememberedAddressSelected);
            }
            Function1 onAddressSelected = (Function1) rememberedAddressSelected;
            Object rememberedMoveOutClick = a.e(-454465007, (p) composer, false);
            if (rememberedMoveOutClick == m.b) {
                rememberedMoveOutClick = new UnitLambda(2);
                ((p) composer).l0(rememberedMoveOutClick);
            }
            Function0 onMoveOutClick = (Function0) rememberedMoveOutClick;
            ((p) composer).t(false);
            // 14380464 is the fixed change mask passed with these eight callbacks; keep it
            // consistent with the argument list if arguments are added or reordered.
            AddressHistoryContent.AddressHistoryForm(previousAddressUiState, onButtonClick, onDateChange, onStartYearChange, onRemoveClick, onPreviousQueryChange, onAddressSelected, onMoveOutClick, (p) composer, 14380464);
        }
        return Unit.INSTANCE;
    }
}
