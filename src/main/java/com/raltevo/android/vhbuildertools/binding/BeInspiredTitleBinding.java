/*
 * Inflates a title layout with two text views and returns a binding that holds direct references
 * to both. It fails fast with the resource name of the first child it cannot find. inflate is the
 * only way to create one, and the layout's root must be a RelativeLayout or the cast fails.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BeInspiredTitleBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final AppCompatTextView beInspiredDesc;
    public final AppCompatTextView beInspiredTitle;

    private BeInspiredTitleBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView beInspiredDesc, @NonNull AppCompatTextView beInspiredTitle) {
        this.rootView = rootView;
        this.beInspiredDesc = beInspiredDesc;
        this.beInspiredTitle = beInspiredTitle;
    }

    /**
     * attachToRoot is false, so the parent only supplies layout parameters and the caller must add
     * the view itself.
     */
    public static BeInspiredTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int i;
        View view = inflater.inflate(LayoutIds.item_be_inspired_title, parent, false);
        // i always holds the id being looked up, so the exception below names the view that was
        // missing. For example, a missing title leaves i at beInspiredTitle.
        i = ResourceIds.beInspiredDesc;
        AppCompatTextView beInspiredDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (beInspiredDesc != null) {
            i = ResourceIds.beInspiredTitle;
            AppCompatTextView beInspiredTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (beInspiredTitle != null) {
                return new BeInspiredTitleBinding((RelativeLayout) view, beInspiredDesc, beInspiredTitle);
            }
        }
        // Reached only when one of the two lookups returned null.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
