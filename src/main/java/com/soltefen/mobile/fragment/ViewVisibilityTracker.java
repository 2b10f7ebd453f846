/*
 * Contract for tracking view visibility. Callers register a view with trackView, which returns a
 * weak reference paired with its visibility flags. They then query the visibility code, visibility
 * or state for each ViewTarget, and drop views by a string key through forgetView.
 */
package com.soltefen.mobile.fragment;

import android.util.Pair;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.screen.view.ViewTarget;

import java.lang.ref.WeakReference;

public interface ViewVisibilityTracker {
    int getVisibilityCode(ViewTarget viewTarget);

    boolean isVisible(ViewTarget viewTarget);

    ViewState getViewState(ViewTarget viewTarget);

    void forgetView(String view);

    void updateFlags(View view, VisibilityFlags visibilityFlags);

    void applyFlags(View view, VisibilityFlags visibilityFlags);

    boolean isTracking();

    Pair<WeakReference<View>, VisibilityFlags> trackView(View view, ViewState viewState, String fragmentId);
}
