/*
 * Shared single-instance composable lambda that places the onboarding screen lambda inside
 * BottomSheetHost.Host. It skips when the low two bits of the changed flags are 2 and the composer
 * allows skipping.
 */
package com.raltevo.android.vhbuildertools.onboarding;

import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetHost;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingScreenPreview implements Function2 {
    public static final OnboardingScreenPreview INSTANCE = new OnboardingScreenPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            OnboardingComposables.INSTANCE.getClass();
            // The content comes from OnboardingComposables, so the sheet host renders the same
            // navigation host that the screen lambda builds.
            BottomSheetHost.Host(OnboardingComposables.onboardingScreenLambda, composer, 6);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
