/*
 * Holds the arguments of one composable call and replays that call when Compose invokes it as a
 * two-argument function with a Composer and a changed value. The integer caseId picks one of six
 * calls: a credit application screen, two debug utility composables, a leading-icon button, a
 * button destination, or RoktEmbedded. The six Object slots are cast to the parameter types of the
 * chosen call, so the caller must fill them in the order that call expects. Each call gets flags
 * derived from the captured changedBits, not from the value passed to invoke.
 */
package com.raltevo.android.vhbuildertools.credit;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.raltevo.android.vhbuildertools.button.ButtonVariantsKt;
import com.raltevo.android.vhbuildertools.debug.DebugUtilsUiState;
import com.raltevo.android.vhbuildertools.geometry.PackedSize;
import com.raltevo.android.vhbuildertools.debugui.DebugUtilsScreen;
import androidx.compose.ui.Modifier;
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState;
import com.raltevo.android.vhbuildertools.components.ButtonScreen;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;
import com.raltevo.android.vhbuildertools.navigation3.ClickActions;
import androidx.compose.ui.graphics.painter.Painter;
import com.raltevo.android.vhbuildertools.destinations.ArgsDestination;
import com.raltevo.android.vhbuildertools.layout.BottomSheetScope;
import com.raltevo.android.vhbuildertools.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.navigation.NavController;
import androidx.compose.animation.AnimatedContentScope;
import com.raltevo.android.vhbuildertools.navconfig.DestinationStyle;
import androidx.navigation.c;
import uk.co.ralvavio.nbrownapp.core.rokt.RoktEmbeddedKt;

public final class ComposableLambdaWrapper implements Function2 {
    // Selects which composable call this wrapper performs.
    public final int caseId;
    /**
     * Positional arguments for the selected call; their types depend on caseId, and a mismatch
     * fails with a ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Changed-flag bits captured when the wrapper was built; invoke ORs in 1 before passing them
     * on.
     */
    public final int changedBits;

    /**
     * Stores every value as given, with no checks, so errors in argument order surface only when
     * invoke casts them.
     */
    public ComposableLambdaWrapper(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int changedBits, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Any caseId other than 0 to 4, including negative values, falls through to the default
        // branch.
        switch (this.caseId) {
            case 0: {
                // The changed argument is unboxed only as a type check and its value is discarded;
                // a non-Integer there throws before any composable runs.
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // Setting the lowest bit asks Compose to run the body instead of skipping it, and
                // updateChangedFlags normalises the result before it is handed to the call.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CreditScreens.CreditApplicationScreen((DestinationsNavigator) this.first, (CreditCheckViewModel) this.second, (ClickActions) this.third, (ClickActions) this.fourth, (ClickActions) this.fifth, (ClickActions) this.sixth, typedComposer, changedFlags);
                break;
            }
            case 1: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                DebugUtilsScreen.DebugUtilsContent((DebugUtilsUiState) this.first, (Function0) this.second, (Function1) this.third, (Function1) this.fourth, (Function0) this.fifth, (Function0) this.sixth, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            }
            case 2: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                DebugUtilsScreen.DebugUtilsDestination((BottomSheetScope) this.first, (ArgsDestination) this.second, (NavController) this.third, (c) this.fourth, (Function3) this.fifth, (DestinationStyle) this.sixth, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            }
            case 3: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                ButtonVariantsKt.LeadingIconButton((String) this.first, (Modifier) this.second, (PackedSize) this.third, (PaddingValues) this.fourth, (Painter) this.fifth, (Function0) this.sixth, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            }
            case 4: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                ButtonScreen.ButtonDestination((AnimatedContentScope) this.first, (ArgsDestination) this.second, (NavController) this.third, (c) this.fourth, (Function3) this.fifth, (DestinationStyle) this.sixth, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            }
            default: {
                Composer typedComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // The sixth slot must hold an ArrayList here, not just any list, or the cast
                // fails.
                ArrayList arrayList = (ArrayList) this.sixth;
                RoktEmbeddedKt.RoktEmbedded((LoggedInAuthState) this.first, (BigDecimal) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, arrayList, typedComposer, changedFlags);
                break;
            }
        }
        // Every branch returns Unit, since the composable calls produce no value.
        return Unit.INSTANCE;
    }
}
