package com.raltevo.android.vhbuildertools.onboarding;

import com.raltevo.android.vhbuildertools.binding.BindingAdapters;
import com.raltevo.android.vhbuildertools.content.ContentDefaults;
import com.raltevo.android.vhbuildertools.runtime.Composer;
import com.raltevo.android.vhbuildertools.runtime.ComposerImpl;
import com.raltevo.android.vhbuildertools.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.runtime.CompositionLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingScreenContent implements Function2 {
    public static final OnboardingScreenContent INSTANCE = new OnboardingScreenContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean no inputs changed; only then, and only while the composer
        // is skipping, is rendering skipped.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal compositionLocal = CompositionLocals.local;
            ContentDefaults.INSTANCE.getClass();
            // The final argument 254 is the default mask passed with the seven nulls; the two must
            // stay in step.
            BindingAdapters.Render(ContentDefaults.content, null, null, null, null, null, null, null, composer, 0, 254);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
