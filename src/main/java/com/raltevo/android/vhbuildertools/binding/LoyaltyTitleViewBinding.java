/*
 * Inflates a layout whose root is itself an AppCompatTextView and wraps it in a binding without
 * any child lookups.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;

public final class LoyaltyTitleViewBinding implements RootViewProvider {
    public final AppCompatTextView rootView;
    /**
     * Holds the same object as rootView, because inflate passes the inflated view as both
     * constructor arguments.
     */
    public final AppCompatTextView titleView;

    private LoyaltyTitleViewBinding(@NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = appCompatTextView;
        this.titleView = appCompatTextView2;
    }

    public static LoyaltyTitleViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate;
        viewInflate = layoutInflater.inflate(LayoutIds.loyalty_title_view, viewGroup, false);
        // Checks the inflated root before the cast; a root that is not an AppCompatTextView gets
        // past this check and fails the cast with ClassCastException instead.
        if (viewInflate == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) viewInflate;
        return new LoyaltyTitleViewBinding(appCompatTextView, appCompatTextView);
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        return this.rootView;
    }
}
