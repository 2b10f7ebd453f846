/*
 * Recompose-restart lambda shared by several composables. invoke receives a Composer and a boxed
 * Integer, and the classId chosen at construction picks which composable is called again with the
 * two stored objects and two stored ints. Which int holds the saved changed flags differs by case.
 * Ids 0, 2 and 3 take the flags from secondInt and pass firstInt as an ordinary argument. Ids 1, 4
 * and the default take the flags from firstInt and pass secondInt through as the composable's last
 * argument.
 */
package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.layout.ColumnScope;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;
import com.raltevo.android.vhbuildertools.manualaddress.ManualAddressScreenKt;
import com.raltevo.android.vhbuildertools.manualaddress.ManualAddressViewModel;
import com.raltevo.android.vhbuildertools.borderedtext.BorderedTextKt;
import com.raltevo.android.vhbuildertools.productui.ImagePagerKt;
import com.raltevo.android.vhbuildertools.analytics3.ScreenEvent;
import com.raltevo.android.vhbuildertools.analytics3.ScreenTrackerKt;
import com.raltevo.android.vhbuildertools.flowchunks.FlowChunksKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int classId;
    /**
     * Cast on each invoke to the type the selected case needs, so pairing it with the wrong
     * classId throws ClassCastException only when the lambda runs.
     */
    public final Object first;
    public final Object second;
    public final int firstInt;
    public final int secondInt;

    /**
     * Parameter order differs from field order: i3 is the classId, while i and i2 fill firstInt
     * and secondInt.
     */
    public ComposeActionLambda(Object obj, Object obj2, int i, int i2, int i3) {
        this.classId = i3;
        this.first = obj;
        this.second = obj2;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Fixes classId to 3 for ImagePager. The list and index become its first two arguments,
     * function0 becomes its callback and i2 becomes the changed flags.
     */
    public ComposeActionLambda(ArrayList list, int i, Function0 function0, int i2) {
        this.classId = 3;
        this.first = list;
        this.firstInt = i;
        this.second = function0;
        this.secondInt = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer passed to invoke is only checked for null through getClass in each case, and
        // its value never reaches a composable.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets bit 0 of the saved flags before normalising them through
                // updateChangedFlags, so 6 becomes 7 and 0 becomes 1. Every case repeats this step
                // on whichever int holds its flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                CreditScreens2Kt.NavigatorScreen((DestinationsNavigator) this.first, (CreditCheckViewModel) this.second, this.firstInt, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here firstInt is the flags word, and secondInt goes through unchanged as the
                // trailing int of ManualAddressScreen.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                ManualAddressScreenKt.ManualAddressScreen((ManualAddressViewModel) this.first, (Function1) this.second, composer2, updateChangedFlags2, this.secondInt);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                BorderedTextKt.borderedLabel((ColumnScope) this.first, (String) this.second, this.firstInt, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                ImagePagerKt.ImagePager((ArrayList) this.first, this.firstInt, (Function0) this.second, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // The second object is passed uncast, so any type is accepted for it.
                ScreenTrackerKt.trackScreen((ScreenEvent) this.first, this.second, composer5, updateChangedFlags5, this.secondInt);
                return Unit.INSTANCE;
            // Any classId other than 0 to 4, including negatives, restarts FlowChunk with first
            // cast to String and second cast to Function0.
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                FlowChunksKt.FlowChunk((String) this.first, (Function0) this.second, composer6, updateChangedFlags6, this.secondInt);
                return Unit.INSTANCE;
        }
    }
}
