/*
 * Renders AddressHistoryContent.AddressHistoryForm with a sample AddressesUiState. The state has
 * two Address values, January, and the year before the current one. Unless the composer lets it
 * skip, each invocation rebuilds that state and takes seven callbacks from remembered slots. The
 * slots are filled once inside a single replace group. AddressPreviews creates a
 * ComposableLambdaImpl around INSTANCE, which is how this body is reached.
 */
package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.utils.a;
import androidx.compose.runtime.Composer.Companion;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.time.Month;
import java.time.Year;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.utils.Address;

/**
 * A stateless Function2 over (Composer, Number) that always returns Unit.INSTANCE, whichever
 * branch runs.
 */
public final class AddressFormPreviewFour implements Function2 {

    /**
     * The shared singleton; the class has no per-instance fields, so reusing it carries nothing
     * between calls.
     */
    public static final AddressFormPreviewFour INSTANCE = new AddressFormPreviewFour();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Skip test on the low two bits of p1. For example, p1 = 2 gives 2 & 3 = 2 and skips if
        // the composer is skipping, while p1 = 3 gives 3 and renders. A p1 that is not a Number
        // throws ClassCastException at this cast.
        if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // Identical to the state in AddressFormPreviewFive: Address values with suffixes 4 and
            // 5, Month.JANUARY, and one year before now. The year depends on the clock when the
            // preview renders.
            AddressesUiState previousAddressUiState = new AddressesUiState(null, new Address(null, null, null, "add1 4", "add2 4", null, "add3 4", null, "postcode 4", null, 679, null), Month.JANUARY, Year.now().minusYears(1L), new Address(null, null, null, "add1 5", "add2 5", null, "add3 5", null, "postcode 5", null, 679, null), null, null, null, 225, null);
            ((ComposerImpl) composer).startReplaceGroup(-226675852);
            // Each callback is created once and then reused from the remembered slot.
            Object rememberedButtonClick = ((ComposerImpl) composer).rememberedValue();
            // The callback is created only when the slot holds Composer.Companion.getEmpty(), and the same object is reused
            // after that.
            if (rememberedButtonClick == Composer.Companion.getEmpty()) {
                // Each UnitLambda and DispatchFunction1 receives a distinct integer across the
                // previews; this file covers 9 to 11 and 21 to 24.
                rememberedButtonClick = new UnitLambda(9);
                ((ComposerImpl) composer).updateRememberedValue(rememberedButtonClick);
            }
            Function0 onButtonClick = (Function0) rememberedButtonClick;
            // The a.e(...) result is checked against the empty sentinel exactly like
            // rememberedValue() above. Inserting, removing or reordering any of these six blocks
            // shifts which stored callback each position gets back.
            Object rememberedDateChange = a.e(-226683724, (ComposerImpl) composer, false);
            if (rememberedDateChange == Composer.Companion.getEmpty()) {
                rememberedDateChange = new DispatchFunction1(21);
                ((ComposerImpl) composer).updateRememberedValue(rememberedDateChange);
            }
            Function1 onDateChange = (Function1) rememberedDateChange;
            Object rememberedStartYearChange = a.e(-226681772, (ComposerImpl) composer, false);
            if (rememberedStartYearChange == Composer.Companion.getEmpty()) {
                rememberedStartYearChange = new DispatchFunction1(22);
                ((ComposerImpl) composer).updateRememberedValue(rememberedStartYearChange);
            }
            Function1 onStartYearChange = (Function1) rememberedStartYearChange;
            Object rememberedRemoveClick = a.e(-226673900, (ComposerImpl) composer, false);
            if (rememberedRemoveClick == Composer.Companion.getEmpty()) {
                rememberedRemoveClick = new UnitLambda(10);
                ((ComposerImpl) composer).updateRememberedValue(rememberedRemoveClick);
            }
            Function0 onRemoveClick = (Function0) rememberedRemoveClick;
            Object rememberedQueryChange = a.e(-226679820, (ComposerImpl) composer, false);
            if (rememberedQueryChange == Composer.Companion.getEmpty()) {
                rememberedQueryChange = new DispatchFunction1(23);
                ((ComposerImpl) composer).updateRememberedValue(rememberedQueryChange);
            }
            Function1 onPreviousQueryChange = (Function1) rememberedQueryChange;
            Object rememberedAddressSelected = a.e(-226677676, (ComposerImpl) composer, false);
            if (rememberedAddressSelected == Composer.Companion.getEmpty()) {
                rememberedAddressSelected = new DispatchFunction1(24);
                ((ComposerImpl) composer).updateRememberedValue(rememberedAddressSelected);
            }
            Function1 onAddressSelected = (Function1) rememberedAddressSelected;
            Object rememberedMoveOutClick = a.e(-226671980, (ComposerImpl) composer, false);
            if (rememberedMoveOutClick == Composer.Companion.getEmpty()) {
                rememberedMoveOutClick = new UnitLambda(11);
                ((ComposerImpl) composer).updateRememberedValue(rememberedMoveOutClick);
            }
            // The casts to Function0 and Function1 expect the slot to hold the object that was
            // stored in it on the first composition.
            Function0 onMoveOutClick = (Function0) rememberedMoveOutClick;
            ((ComposerImpl) composer).endReplaceGroup();
            // This runs after endReplaceGroup closes the group opened with startReplaceGroup;
            // those two calls must stay paired. The trailing int is passed unchanged with the
            // composer.
            AddressHistoryContent.AddressHistoryForm(previousAddressUiState, onButtonClick, onDateChange, onStartYearChange, onRemoveClick, onPreviousQueryChange, onAddressSelected, onMoveOutClick, (ComposerImpl) composer, 14380464);
        }
        return Unit.INSTANCE;
    }
}
