/*
 * Inflates the recent-searches header layout and confirms it contains the clear button. If the
 * button is absent, it throws with the button's resource name.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecentSearchesHeaderBinding implements ViewBinding {

    public final RelativeLayout rootView;

    private RecentSearchesHeaderBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton clearButton) {
        this.rootView = rootView;
    }

    /**
     * attachToRoot is false, so the parent only supplies layout parameters and the caller adds the
     * view.
     */
    public static RecentSearchesHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int i;
        View view = inflater.inflate(LayoutIds.view_recent_searches_header, parent, false);
        i = ResourceIds.clearButton;
        AppCompatButton clearButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (clearButton != null) {
            // The root is cast to RelativeLayout, so the layout's top element must be that type.
            return new RecentSearchesHeaderBinding((RelativeLayout) view, clearButton);
        }
        // Reached only when the clear button lookup returned null; i still holds its id.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
