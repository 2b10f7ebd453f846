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
 * Preview with a move-in date one year back, a shorter span than the three years used in
 * AddressFormPreviewTwo.
 */
public final class AddressFormPreviewThree implements Function2 {

    public static final AddressFormPreviewThree INSTANCE = new AddressFormPreviewThree();

    @Override
    public final Object invoke(Object p0, Object p1) {
        n composer = (n) p0;
        // The drawing is skipped only when the low two bits of p1 equal 2 and G() is true.
        if ((((Number) p1).intValue() & 3) == 2 && ((p) composer).G()) {
            ((p) composer).U();
        } else {
            // The start year is the current year minus 1, so it moves with the clock. The mask is
            // 241 because the month and year are passed rather than left at their defaults.
            AddressesUiState previousAddressUiState = new AddressesUiState(null, new Address(null, null, null, "add1 3", "add2 3", null, "add3 3", null, "postcode 3", null, 679, null), Month.JANUARY, Year.now().minusYears(1L), null, null, null, null, 241, null);
            ((p) composer).b0(-1734267821);
            // Each callback is created once and then reused from the remembered slot.
            Object rememberedButtonClick = ((p) composer).Q();
            // The callback is built only while the slot holds m.b; after that, the stored instance
            // is reused.
            if (rememberedButtonClick == m.b) {
                rememberedButtonClick = new UnitLambda(6);
                ((p) composer).l0(rememberedButtonClick);
            }
            Function0 onButtonClick = (Function0) rememberedButtonClick;
            // Every a.e call uses its own key so that each remembered callback keeps a separate
            // slot.
            Object rememberedDateChange = a.e(-1734275693, (p) composer, false);
            if (rememberedDateChange == m.b) {
                rememberedDateChange = new DispatchFunction1(17);
                ((p) composer).l0(rememberedDateChange);
            }
            Function1 onDateChange = (Function1) rememberedDateChange;
            Object rememberedStartYearChange = a.e(-1734273741, (p) composer, false);
            if (rememberedStartYearChange == m.b) {
                rememberedStartYearChange = new DispatchFunction1(18);
                ((p) composer).l0(rememberedStartYearChange);
            }
            Function1 onStartYearChange = (Function1) rememberedStartYearChange;
            Object rememberedRemoveClick = a.e(-1734265869, (p) composer, false);
            if (rememberedRemoveClick == m.b) {
                rememberedRemoveClick = new UnitLambda(7);
                ((p) composer).l0(rememberedRemoveClick);
            }
            Function0 onRemoveClick = (Function0) rememberedRemoveClick;
            Object rememberedQueryChange = a.e(-1734271789, (p) composer, false);
            if (rememberedQueryChange == m.b) {
                rememberedQueryChange = new DispatchFunction1(19);
                ((p) composer).l0(rememberedQueryChange);
            }
            Function1 onPreviousQueryChange = (Function1) rememberedQueryChange;
            Object rememberedAddressSelected = a.e(-1734269645, (p) composer, false);
            if (rememberedAddressSelected == m.b) {
                rememberedAddressSelected = new DispatchFunction1(20);
                ((p) composer).l0(rememberedAddressSelected);
            }
            Function1 onAddressSelected = (Function1) rememberedAddressSelected;
            Object rememberedMoveOutClick = a.e(-1734263949, (p) composer, false);
            if (rememberedMoveOutClick == m.b) {
                rememberedMoveOutClick = new UnitLambda(8);
                ((p) composer).l0(rememberedMoveOutClick);
            }
            Function0 onMoveOutClick = (Function0) rememberedMoveOutClick;
            ((p) composer).t(false);
            // The argument order and the 14380464 mask must stay in step with the form's
            // signature.
            AddressHistoryContent.AddressHistoryForm(previousAddressUiState, onButtonClick, onDateChange, onStartYearChange, onRemoveClick, onPreviousQueryChange, onAddressSelected, onMoveOutClick, (p) composer, 14380464);
        }
        return Unit.INSTANCE;
    }
}
