/*
 * Renders AddressHistoryContent.AddressHistoryForm with a sample state: one Address, Month.JANUARY
 * and the year three years before the current one. Invoked with a Composer and an int, it skips
 * when allowed or builds the state. It gathers seven callbacks from remembered slots in one
 * replace group and passes everything to the form. The callbacks are created once and reused on
 * recomposition. AddressPreviews wraps INSTANCE in a ComposableLambdaImpl.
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
 * A Function2 of (Composer, Number) with no state that returns Unit.INSTANCE from both branches.
 */
public final class AddressFormPreviewTwo implements Function2 {

    /**
     * The only instance, handed to ComposableLambdaImpl in AddressPreviews.
     */
    public static final AddressFormPreviewTwo INSTANCE = new AddressFormPreviewTwo();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The masked value must be exactly 2, and the composer must be skipping, for the body to
        // be skipped. For p1 = 6, 6 & 3 = 2, so it may skip. For p1 = 4 the result is 0, so the
        // form renders.
        if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // The only Address uses suffix 2. Year.now().minusYears(3L) makes the year three
            // before the current clock year, which differs from the one-year offset in Three, Four
            // and Five.
            AddressesUiState previousAddressUiState = new AddressesUiState(null, new Address(null, null, null, "add1 2", "add2 2", null, "add3 2", null, "postcode 2", null, 679, null), Month.JANUARY, Year.now().minusYears(3L), null, null, null, null, 241, null);
            ((ComposerImpl) composer).startReplaceGroup(1053114898);
            // Each callback is created once and then reused from the remembered slot.
            Object rememberedButtonClick = ((ComposerImpl) composer).rememberedValue();
            // The callback is created only on the first pass, while the slot still holds Composer.Companion.getEmpty().
            if (rememberedButtonClick == Composer.Companion.getEmpty()) {
                rememberedButtonClick = new UnitLambda(3);
                ((ComposerImpl) composer).updateRememberedValue(rememberedButtonClick);
            }
            Function0 onButtonClick = (Function0) rememberedButtonClick;
            // The a.e(...) result is checked against the empty sentinel like rememberedValue()
            // above and filled through updateRememberedValue if empty. These positional slots
            // require the six blocks to stay in this order.
            Object rememberedDateChange = a.e(1053107026, (ComposerImpl) composer, false);
            if (rememberedDateChange == Composer.Companion.getEmpty()) {
                // DispatchFunction1 receives 13 to 16 here and UnitLambda 3 to 5, distinct from
                // the other previews.
                rememberedDateChange = new DispatchFunction1(13);
                ((ComposerImpl) composer).updateRememberedValue(rememberedDateChange);
            }
            Function1 onDateChange = (Function1) rememberedDateChange;
            Object rememberedStartYearChange = a.e(1053108978, (ComposerImpl) composer, false);
            if (rememberedStartYearChange == Composer.Companion.getEmpty()) {
                rememberedStartYearChange = new DispatchFunction1(14);
                ((ComposerImpl) composer).updateRememberedValue(rememberedStartYearChange);
            }
            Function1 onStartYearChange = (Function1) rememberedStartYearChange;
            Object rememberedRemoveClick = a.e(1053116850, (ComposerImpl) composer, false);
            if (rememberedRemoveClick == Composer.Companion.getEmpty()) {
                rememberedRemoveClick = new UnitLambda(4);
                ((ComposerImpl) composer).updateRememberedValue(rememberedRemoveClick);
            }
            Function0 onRemoveClick = (Function0) rememberedRemoveClick;
            Object rememberedQueryChange = a.e(1053110930, (ComposerImpl) composer, false);
            if (rememberedQueryChange == Composer.Companion.getEmpty()) {
                rememberedQueryChange = new DispatchFunction1(15);
                ((ComposerImpl) composer).updateRememberedValue(rememberedQueryChange);
            }
            Function1 onPreviousQueryChange = (Function1) rememberedQueryChange;
            Object rememberedAddressSelected = a.e(1053113074, (ComposerImpl) composer, false);
            if (rememberedAddressSelected == Composer.Companion.getEmpty()) {
                rememberedAddressSelected = new DispatchFunction1(16);
                ((ComposerImpl) composer).updateRememberedValue(rememberedAddressSelected);
            }
            Function1 onAddressSelected = (Function1) rememberedAddressSelected;
            Object rememberedMoveOutClick = a.e(1053118770, (ComposerImpl) composer, false);
            if (rememberedMoveOutClick == Composer.Companion.getEmpty()) {
                rememberedMoveOutClick = new UnitLambda(5);
                ((ComposerImpl) composer).updateRememberedValue(rememberedMoveOutClick);
            }
            Function0 onMoveOutClick = (Function0) rememberedMoveOutClick;
            ((ComposerImpl) composer).endReplaceGroup();
            // This is called after endReplaceGroup, with the state, the seven callbacks in fixed
            // order, the composer and a constant int.
            AddressHistoryContent.AddressHistoryForm(previousAddressUiState, onButtonClick, onDateChange, onStartYearChange, onRemoveClick, onPreviousQueryChange, onAddressSelected, onMoveOutClick, (ComposerImpl) composer, 14380464);
        }
        return Unit.INSTANCE;
    }
}
