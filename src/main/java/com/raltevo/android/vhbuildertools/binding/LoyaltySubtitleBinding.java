/*
 * Inflates the loyalty subtitle layout, whose root is itself the subtitle text view, and wraps it
 * so the same AppCompatTextView serves as both rootView and subtitle.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;

public final class LoyaltySubtitleBinding implements RootViewProvider {
    public final AppCompatTextView rootView;

    public final AppCompatTextView subtitle;

    private LoyaltySubtitleBinding(@NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = appCompatTextView;
        this.subtitle = appCompatTextView2;
    }

    public static LoyaltySubtitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Not attached to viewGroup; the caller adds getRoot() wherever it is needed.
        View inflate = layoutInflater.inflate(LayoutIds.loyalty_subtitle_view, viewGroup, false);
        if (inflate != null) {
            // The whole layout is one text view, so a root of any other type throws
            // ClassCastException here. A null result instead throws a NullPointerException with
            // the message rootView.
            AppCompatTextView appCompatTextView = (AppCompatTextView) inflate;
            return new LoyaltySubtitleBinding(appCompatTextView, appCompatTextView);
        }
        throw new NullPointerException("rootView");
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        return this.rootView;
    }
}
