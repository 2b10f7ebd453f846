/*
 * Inflates an inner-level category row and binds its text. inflate looks up the text view and then
 * the chevron image, and both must be present. It passes them to the private constructor, which
 * keeps only the root and the text.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class InnerLevelCategoryBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final AppCompatTextView categoryText;

    /**
     * The chevron is taken only so that inflate has checked it exists; it is not kept.
     */
    private InnerLevelCategoryBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView categoryText, @NonNull AppCompatImageView chevron) {
        this.rootView = rootView;
        this.categoryText = categoryText;
    }

    @NonNull
    public static InnerLevelCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.view_inner_level_category, parent, false);
        // id is reused so the exception names whichever lookup failed first; the text is checked
        // before the chevron.
        int id = ResourceIds.categoryTV;
        AppCompatTextView categoryText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (categoryText != null) {
            id = ResourceIds.chevronIV;
            AppCompatImageView chevron = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (chevron != null) {
                // The layout root must be a RelativeLayout, or this cast throws
                // ClassCastException.
                return new InnerLevelCategoryBinding((RelativeLayout) root, categoryText, chevron);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
