/*
 * Renders AddressHistoryContent.AddressHistoryForm with the smallest sample state of the five form
 * previews: a single Address and no month or year. Invoked with a Composer and an int, it skips
 * when allowed or builds that state. The seven callbacks are taken from remembered slots in one
 * replace group and passed to the form. On later compositions the same callback objects reach the
 * form, since they are created only once.
 */
package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.utils.a;
import androidx.compose.runtime.Composer.Companion;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.utils.Address;

/**
 * A Function2 of (Composer, Number) that holds no state and returns Unit.INSTANCE from both
 * branches.
 */
public final class AddressFormPreviewOne implements Function2 {

    /**
     * The single shared instance wrapped in a ComposableLambdaImpl by AddressPreviews.
     */
    public static final AddressFormPreviewOne INSTANCE = new AddressFormPreviewOne();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // For example, p1 = 2 or 6 gives 2 after masking with 3, so the body is skipped only if
        // the composer is skipping. Any value whose low bits are 0, 1 or 3 renders the form.
        if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // Only the second constructor argument holds an Address, with suffix 1. Month, year
            // and the second address stay null, and 253 and the trailing null go to the
            // AddressesUiState constructor unchanged.
            AddressesUiState previousAddressUiState = new AddressesUiState(null, new Address(null, null, null, "add1 1", "add2 1", null, "add3 1", null, "postcode 1", null, 679, null), null, null, null, null, null, null, 253, null);
            ((ComposerImpl) composer).startReplaceGroup(-454468879);
            // Each callback is created once and then reused from the remembered slot.
            Object rememberedButtonClick = ((ComposerImpl) composer).rememberedValue();
            // A new callback is built only when the slot still holds Composer.Companion.getEmpty(), so recompositions keep
            // passing the same instance.
            if (rememberedButtonClick == Composer.Companion.getEmpty()) {
                rememberedButtonClick = new UnitLambda(0);
                ((ComposerImpl) composer).updateRememberedValue(rememberedButtonClick);
            }
            Function0 onButtonClick = (Function0) rememberedButtonClick;
            // The a.e(...) result is tested against the empty sentinel and stored through
            // updateRememberedValue, as with rememberedValue() above. The six blocks must keep
            // this order for the positional slots to line up across compositions.
            Object rememberedDateChange = a.e(-454476751, (ComposerImpl) composer, false);
            if (rememberedDateChange == Composer.Companion.getEmpty()) {
                // This file gives DispatchFunction1 the integers 9 to 12 and UnitLambda 0 to 2;
                // the other previews use different numbers.
                rememberedDateChange = new DispatchFunction1(9);
                ((ComposerImpl) composer).updateRememberedValue(rememberedDateChange);
            }
            Function1 onDateChange = (Function1) rememberedDateChange;
            Object rememberedStartYearChange = a.e(-454474799, (ComposerImpl) composer, false);
            if (rememberedStartYearChange == Composer.Companion.getEmpty()) {
                rememberedStartYearChange = new DispatchFunction1(10);
                ((ComposerImpl) composer).updateRememberedValue(rememberedStartYearChange);
            }
            Function1 onStartYearChange = (Function1) rememberedStartYearChange;
            Object rememberedRemoveClick = a.e(-454466927, (ComposerImpl) composer, false);
            if (rememberedRemoveClick == Composer.Companion.getEmpty()) {
                rememberedRemoveClick = new UnitLambda(1);
                ((ComposerImpl) composer).updateRememberedValue(rememberedRemoveClick);
            }
            Function0 onRemoveClick = (Function0) rememberedRemoveClick;
            Object rememberedQueryChange = a.e(-454472847, (ComposerImpl) composer, false);
            if (rememberedQueryChange == Composer.Companion.getEmpty()) {
                rememberedQueryChange = new DispatchFunction1(11);
                ((ComposerImpl) composer).updateRememberedValue(rememberedQueryChange);
            }
            Function1 onPreviousQueryChange = (Function1) rememberedQueryChange;
            Object rememberedAddressSelected = a.e(-454470703, (ComposerImpl) composer, false);
            if (rememberedAddressSelected == Composer.Companion.getEmpty()) {
                rememberedAddressSelected = new DispatchFunction1(12);
                ((ComposerImpl) composer).updateRememberedValue(rememberedAddressSelected);
            }
            Function1 onAddressSelected = (Function1) rememberedAddressSelected;
            Object rememberedMoveOutClick = a.e(-454465007, (ComposerImpl) composer, false);
            if (rememberedMoveOutClick == Composer.Companion.getEmpty()) {
                rememberedMoveOutClick = new UnitLambda(2);
                ((ComposerImpl) composer).updateRememberedValue(rememberedMoveOutClick);
            }
            Function0 onMoveOutClick = (Function0) rememberedMoveOutClick;
            ((ComposerImpl) composer).endReplaceGroup();
            // This call follows endReplaceGroup, so the form composes outside the callback group.
            // Arguments run in the fixed order: state, seven callbacks, composer, constant int.
            AddressHistoryContent.AddressHistoryForm(previousAddressUiState, onButtonClick, onDateChange, onStartYearChange, onRemoveClick, onPreviousQueryChange, onAddressSelected, onMoveOutClick, (ComposerImpl) composer, 14380464);
        }
        return Unit.INSTANCE;
    }
}
