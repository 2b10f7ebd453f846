/*
 * Composable body for HomeFragment that reads the current LifecycleOwner, registers a
 * HomeLifecycleRegistration as a DisposableEffect keyed on that owner, and shows an AlertDialog
 * with two DialogAction callbacks built for indices 0 and 1. Each remembered object lives in its
 * own replace group and is rebuilt only when its inputs change or its slot is still empty, so
 * recompositions reuse the same objects.
 */
package com.raltevo.android.vhbuildertools.home;

import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.credit.HomeLifecycleRegistration;
import com.raltevo.android.vhbuildertools.layout3.AlertDialog;
import com.raltevo.android.vhbuildertools.lifecycle2.LocalLifecycleOwnerKey;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleAwareContent implements Function2 {
    public final HomeFragment fragment;

    public LifecycleAwareContent(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped when the low two bits of the change mask equal 2 and the composer
        // allows skipping. For example, a mask of 6 gives 6 & 3 = 2 and may skip, while a mask of
        // 0 always composes.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            ProvidableCompositionLocal providableCompositionLocal = LocalLifecycleOwnerKey.LocalLifecycleOwner;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            final LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(providableCompositionLocal);
            composerImpl.startReplaceGroup(-785082935);
            final HomeFragment homeFragment = this.fragment;
            // The non-short-circuit | makes both changedInstance calls run, so each one records
            // its input in the slot table even when the first already reports a change.
            boolean effectKeysChanged = composerImpl.changedInstance(homeFragment) | composerImpl.changedInstance(lifecycleOwner);
            Object effect = composerImpl.rememberedValue();
            if (effectKeysChanged || effect == Composer.Companion.getEmpty()) {
                effect = new HomeLifecycleRegistration(lifecycleOwner, homeFragment);
                composerImpl.updateRememberedValue(effect);
            }
            Function1 function1 = (Function1) effect;
            composerImpl.endReplaceGroup();
            // When lifecycleOwner differs from the previous composition, DisposableEffect disposes
            // the old effect and runs function1 again with the new owner.
            EffectsKt.DisposableEffect(lifecycleOwner, function1, composerImpl, 0);
            composerImpl.startReplaceGroup(-785062710);
            boolean fragmentChanged = composerImpl.changedInstance(homeFragment);
            // Reads this group's slot, which holds the empty marker on first composition and so
            // forces the action to be built.
            Object firstAction = composerImpl.rememberedValue();
            if (fragmentChanged || firstAction == Composer.Companion.getEmpty()) {
                firstAction = new DialogAction(homeFragment, 0);
                composerImpl.updateRememberedValue(firstAction);
            }
            Function0 function0 = (Function0) firstAction;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-785052316);
            boolean fragmentChanged2 = composerImpl.changedInstance(homeFragment);
            Object secondAction = composerImpl.rememberedValue();
            if (fragmentChanged2 || secondAction == Composer.Companion.getEmpty()) {
                secondAction = new DialogAction(homeFragment, 1);
                composerImpl.updateRememberedValue(secondAction);
            }
            Function0 function02 = (Function0) secondAction;
            composerImpl.endReplaceGroup();
            AlertDialog.show(function0, function02, null, composerImpl, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
