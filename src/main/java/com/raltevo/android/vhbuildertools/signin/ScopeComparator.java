/*
 * Orders Scope objects by comparing their J values with compareTo, through one shared instance.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ScopeComparator() {
    }

    @Override
    public final int compare(Object a, Object b) {
        Scope scopeOne = (Scope) a;
        Scope scopeTwo = (Scope) b;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        // The result follows J's compareTo, and casting fails for non-Scope arguments.
        return scopeOne.J.compareTo(scopeTwo.J);
    }
}
