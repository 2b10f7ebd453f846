package com.raltevo.android.vhbuildertools.location;

import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

public final class ActivityTransitionComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        ActivityTransition transition = (ActivityTransition) first;
        ActivityTransition otherTransition = (ActivityTransition) second;
        com.raltevo.android.vhbuildertools.hh.p.j(transition);
        com.raltevo.android.vhbuildertools.hh.p.j(otherTransition);
        int primary = transition.I;
        int otherPrimary = otherTransition.I;
        // Comparing rather than subtracting keeps the -1/0/1 result free of int overflow; I=2
        // against I=5 returns -1 without looking at J.
        if (primary != otherPrimary) {
            return primary < otherPrimary ? -1 : 1;
        }
        int secondary = transition.J;
        int otherSecondary = otherTransition.J;
        if (secondary != otherSecondary) {
            return secondary < otherSecondary ? -1 : 1;
        }
        return 0;
    }
}
