/*
 * Composable lambda that renders the onboarding item found at a fixed index of the item list.
 */
package com.raltevo.android.vhbuildertools.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingItem;

public final class OnboardingPageContent implements Function2 {
    public final List items;
    public final int index;

    public OnboardingPageContent(List<OnboardingItem> items, int index) {
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The group is skipped when the low two bits of the changed flags equal 2 and the composer
        // may skip. For example, flags 2 while skipping skip the group, and flags 0 always render.
        if ((((Number) o1).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            OnboardingItemContentKt.OnboardingItemContent((OnboardingItem) this.items.get(this.index), composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
