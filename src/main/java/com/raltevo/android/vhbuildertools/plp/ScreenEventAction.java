package com.raltevo.android.vhbuildertools.plp;

import com.raltevo.android.vhbuildertools.os.AppComponentHolder;
import com.raltevo.android.vhbuildertools.os.AppComponentProvider;
import com.raltevo.android.vhbuildertools.zr.NavigationEventA;
import com.raltevo.android.vhbuildertools.zr.NavigationEventB;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Navigation callback: kind 0 sends NavigationEventA; any other kind sends NavigationEventB.
 */
public final class ScreenEventAction implements Function0 {
    public final int kind;

    public ScreenEventAction(AppComponentHolder owner, int kind) {
        this.kind = kind;
        // owner must be an AppComponentProvider, or invoke throws ClassCastException.
        this.owner = owner;
    }

    public final AppComponentHolder owner;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((AppComponentProvider) owner).getNavigator().navigate(NavigationEventA.INSTANCE, null, null);
                return Unit.INSTANCE;
            default:
                ((AppComponentProvider) owner).getNavigator().navigate(NavigationEventB.INSTANCE, null, null);
                return Unit.INSTANCE;
        }
    }
}
