/*
 * Renders AddressHistoryContent.AddressHistoryForm with a sample state: one Address, Month.JANUARY
 * and the year before the current one. Unless skipped, each call rebuilds the state and collects
 * seven callbacks from remembered slots. The slots sit between a matching startReplaceGroup and
 * endReplaceGroup, and they are filled only on the first composition. The form call comes last,
 * after the group closes. AddressPreviews wraps INSTANCE in a ComposableLambdaImpl.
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
 * A stateless Function2 over (Composer, Number) whose invoke always returns Unit.INSTANCE.
 */
public final class AddressFormPreviewThree implements Function2 {

    /**
     * The shared instance; having no fields of its own, it can be reused by every wrapper.
     */
    public static final AddressFormPreviewThree INSTANCE = new AddressFormPreviewThree();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The skip check needs both conditions. For p1 = 2, 2 & 3 = 2, and the body is skipped
        // only if getSkipping() is true. For p1 = 1 the result is 1, so the form is always
        // composed.
        if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // The single Address uses suffix 3. The year is Year.now().minusYears(1L), so it
            // changes with the clock, and no second Address is given. The ints and nulls that
            // follow go to the constructor unchanged.
            AddressesUiState previousAddressUiState = new AddressesUiState(null, new Address(null, null, null, "add1 3", "add2 3", null, "add3 3", null, "postcode 3", null, 679, null), Month.JANUARY, Year.now().minusYears(1L), null, null, null, null, 241, null);
            ((ComposerImpl) composer).startReplaceGroup(-1734267821);
            // Each callback is created once and then reused from the remembered slot.
            Object rememberedButtonClick = ((ComposerImpl) composer).rememberedValue();
            // The callback is built only while the slot holds Composer.Companion.getEmpty(); after that, the stored instance
            // is reused.
            if (rememberedButtonClick == Composer.Companion.getEmpty()) {
                rememberedButtonClick = new UnitLambda(6);
                ((ComposerImpl) composer).updateRememberedValue(rememberedButtonClick);
            }
            Function0 onButtonClick = (Function0) rememberedButtonClick;
            // The a.e(...) result is compared with the empty sentinel and replaced via
            // updateRememberedValue if empty, mirroring the rememberedValue() block above.
            // Reordering these blocks would mismatch callbacks and slots, because slots are
            // matched by position.
            Object rememberedDateChange = a.e(-1734275693, (ComposerImpl) composer, false);
            if (rememberedDateChange == Composer.Companion.getEmpty()) {
                // The DispatchFunction1 integers here are 17 to 20 and the UnitLambda ones 6 to 8;
                // each preview uses its own range.
                rememberedDateChange = new DispatchFunction1(17);
                ((ComposerImpl) composer).updateRememberedValue(rememberedDateChange);
            }
            Function1 onDateChange = (Function1) rememberedDateChange;
            Object rememberedStartYearChange = a.e(-1734273741, (ComposerImpl) composer, false);
            if (rememberedStartYearChange == Composer.Companion.getEmpty()) {
                rememberedStartYearChange = new DispatchFunction1(18);
                ((ComposerImpl) composer).updateRememberedValue(rememberedStartYearChange);
            }
            Function1 onStartYearChange = (Function1) rememberedStartYearChange;
            Object rememberedRemoveClick = a.e(-1734265869, (ComposerImpl) composer, false);
            if (rememberedRemoveClick == Composer.Companion.getEmpty()) {
                rememberedRemoveClick = new UnitLambda(7);
                ((ComposerImpl) composer).updateRememberedValue(rememberedRemoveClick);
            }
            Function0 onRemoveClick = (Function0) rememberedRemoveClick;
            Object rememberedQueryChange = a.e(-1734271789, (ComposerImpl) composer, false);
            if (rememberedQueryChange == Composer.Companion.getEmpty()) {
                rememberedQueryChange = new DispatchFunction1(19);
                ((ComposerImpl) composer).updateRememberedValue(rememberedQueryChange);
            }
            Function1 onPreviousQueryChange = (Function1) rememberedQueryChange;
            Object rememberedAddressSelected = a.e(-1734269645, (ComposerImpl) composer, false);
            if (rememberedAddressSelected == Composer.Companion.getEmpty()) {
                rememberedAddressSelected = new DispatchFunction1(20);
                ((ComposerImpl) composer).updateRememberedValue(rememberedAddressSelected);
            }
            Function1 onAddressSelected = (Function1) rememberedAddressSelected;
            Object rememberedMoveOutClick = a.e(-1734263949, (ComposerImpl) composer, false);
            if (rememberedMoveOutClick == Composer.Companion.getEmpty()) {
                rememberedMoveOutClick = new UnitLambda(8);
                ((ComposerImpl) composer).updateRememberedValue(rememberedMoveOutClick);
            }
            Function0 onMoveOutClick = (Function0) rememberedMoveOutClick;
            ((ComposerImpl) composer).endReplaceGroup();
            // This runs only after endReplaceGroup has closed the callback group. It passes the
            // state, the seven callbacks in fixed order, the composer and a constant int.
            AddressHistoryContent.AddressHistoryForm(previousAddressUiState, onButtonClick, onDateChange, onStartYearChange, onRemoveClick, onPreviousQueryChange, onAddressSelected, onMoveOutClick, (ComposerImpl) composer, 14380464);
        }
        return Unit.INSTANCE;
    }
}
