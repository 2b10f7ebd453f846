/*
 * Shared single-instance composable lambda that hosts the onboarding navigation graph. Unless it
 * is allowed to skip, it calls DestinationsNavHost with OnboardingGraph and passes null for every
 * optional argument.
 */
package com.raltevo.android.vhbuildertools.onboarding;

import com.ramcosta.composedestinations.DestinationsNavHostKt;
import com.ramcosta.composedestinations.generated.onboarding.navgraphs.OnboardingGraph;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingScreenContent implements Function2 {
    public static final OnboardingScreenContent INSTANCE = new OnboardingScreenContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Uses the same skip rule as the page content lambda: low bits equal to 2 plus a skipping
        // composer skip the whole host.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            OnboardingGraph.INSTANCE.getClass();
            DestinationsNavHostKt.DestinationsNavHost(OnboardingGraph.INSTANCE, null, null, null, null, null, null, null, composer, 0, 254);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
