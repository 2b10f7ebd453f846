/*
 * Builds one sample state and renders it through AddressHistoryContent.AddressHistoryForm. The
 * state holds two Address values, Month.JANUARY and the year before the current one. When invoked
 * with a Composer and an int, it either skips or builds that AddressesUiState and passes it with
 * seven callbacks. The callbacks live in remembered slots inside one replace group, so the first
 * composition creates them and later compositions reuse them. AddressPreviews wraps INSTANCE in a
 * ComposableLambdaImpl.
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
 * A Function2 of (Composer, Number) that returns Unit.INSTANCE on both branches and keeps no
 * fields besides INSTANCE, so one shared object serves every call.
 */
public final class AddressFormPreviewFive implements Function2 {

    /**
     * The single instance that AddressPreviews passes to ComposableLambdaImpl.
     */
    public static final AddressFormPreviewFive INSTANCE = new AddressFormPreviewFive();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The body is skipped only when the low two bits of p1 equal 2 and the composer reports
        // skipping. For p1 = 6, 6 & 3 = 2, so it may skip. For p1 = 0 or 1 the result is 0 or 1,
        // so the form is always rendered.
        if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // This is the same state AddressFormPreviewFour builds: the first Address uses suffix
            // 4 and the second suffix 5. Year.now().minusYears(1L) reads the device clock, so the
            // shown year moves forward each calendar year.
            AddressesUiState previousAddressUiState = new AddressesUiState(null, new Address(null, null, null, "add1 4", "add2 4", null, "add3 4", null, "postcode 4", null, 679, null), Month.JANUARY, Year.now().minusYears(1L), new Address(null, null, null, "add1 5", "add2 5", null, "add3 5", null, "postcode 5", null, 679, null), null, null, null, 225, null);
            ((ComposerImpl) composer).startReplaceGroup(1280914933);
            // Each callback is created once and then reused from the remembered slot.
            Object rememberedButtonClick = ((ComposerImpl) composer).rememberedValue();
            // The callback is built once, while the slot still holds Composer.Companion.getEmpty().
            if (rememberedButtonClick == Composer.Companion.getEmpty()) {
                rememberedButtonClick = new UnitLambda(12);
                ((ComposerImpl) composer).updateRememberedValue(rememberedButtonClick);
            }
            Function0 onButtonClick = (Function0) rememberedButtonClick;
            // The value returned by a.e(...) is handled like rememberedValue(): it is compared
            // with the empty sentinel and, if empty, filled through updateRememberedValue. Keep
            // the six blocks in this order, because slots inside the group are matched by
            // position.
            Object rememberedDateChange = a.e(1280907061, (ComposerImpl) composer, false);
            if (rememberedDateChange == Composer.Companion.getEmpty()) {
                // The integers given to DispatchFunction1 differ across the five previews; this
                // file uses 25 to 28.
                rememberedDateChange = new DispatchFunction1(25);
                ((ComposerImpl) composer).updateRememberedValue(rememberedDateChange);
            }
            Function1 onDateChange = (Function1) rememberedDateChange;
            Object rememberedStartYearChange = a.e(1280909013, (ComposerImpl) composer, false);
            if (rememberedStartYearChange == Composer.Companion.getEmpty()) {
                rememberedStartYearChange = new DispatchFunction1(26);
                ((ComposerImpl) composer).updateRememberedValue(rememberedStartYearChange);
            }
            Function1 onStartYearChange = (Function1) rememberedStartYearChange;
            Object rememberedRemoveClick = a.e(1280916885, (ComposerImpl) composer, false);
            if (rememberedRemoveClick == Composer.Companion.getEmpty()) {
                rememberedRemoveClick = new UnitLambda(13);
                ((ComposerImpl) composer).updateRememberedValue(rememberedRemoveClick);
            }
            Function0 onRemoveClick = (Function0) rememberedRemoveClick;
            Object rememberedQueryChange = a.e(1280910965, (ComposerImpl) composer, false);
            if (rememberedQueryChange == Composer.Companion.getEmpty()) {
                rememberedQueryChange = new DispatchFunction1(27);
                ((ComposerImpl) composer).updateRememberedValue(rememberedQueryChange);
            }
            Function1 onPreviousQueryChange = (Function1) rememberedQueryChange;
            Object rememberedAddressSelected = a.e(1280913109, (ComposerImpl) composer, false);
            if (rememberedAddressSelected == Composer.Companion.getEmpty()) {
                rememberedAddressSelected = new DispatchFunction1(28);
                ((ComposerImpl) composer).updateRememberedValue(rememberedAddressSelected);
            }
            Function1 onAddressSelected = (Function1) rememberedAddressSelected;
            Object rememberedMoveOutClick = a.e(1280918805, (ComposerImpl) composer, false);
            if (rememberedMoveOutClick == Composer.Companion.getEmpty()) {
                rememberedMoveOutClick = new UnitLambda(14);
                ((ComposerImpl) composer).updateRememberedValue(rememberedMoveOutClick);
            }
            Function0 onMoveOutClick = (Function0) rememberedMoveOutClick;
            ((ComposerImpl) composer).endReplaceGroup();
            // This call comes after endReplaceGroup, so the form's groups are not nested in the
            // callback group. Arguments follow a fixed order: state, button click, date change,
            // start-year change, remove click, query change, address selected, move-out click,
            // then the composer and a constant int.
            AddressHistoryContent.AddressHistoryForm(previousAddressUiState, onButtonClick, onDateChange, onStartYearChange, onRemoveClick, onPreviousQueryChange, onAddressSelected, onMoveOutClick, (ComposerImpl) composer, 14380464);
        }
        return Unit.INSTANCE;
    }
}
