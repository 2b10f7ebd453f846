/*
 * Inflates the look title item layout without attaching it to the parent and captures its root
 * LinearLayoutCompat and three text views in final fields. The factory looks each child up by
 * resource id in the order position, subtitle, title. The first view that is absent stops the
 * search, and inflate then throws a NullPointerException naming that id. A returned binding
 * therefore always holds all three views.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class BeInspiredLookTitleBinding implements RootViewProvider {
    public final LinearLayoutCompat root;
    public final AppCompatTextView lookPosition;
    public final AppCompatTextView lookSubtitle;
    public final AppCompatTextView lookTitle;
    private BeInspiredLookTitleBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatTextView lookPosition, @NonNull AppCompatTextView lookSubtitle, @NonNull AppCompatTextView lookTitle) {
        this.root = root;
        this.lookPosition = lookPosition;
        this.lookSubtitle = lookSubtitle;
        this.lookTitle = lookTitle;
    }
    public static BeInspiredLookTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The root cast at the end assumes the layout's top element is a LinearLayoutCompat; any
        // other type fails with a ClassCastException.
        View root = inflater.inflate(LayoutIds.item_be_inspired_look_title, parent, false);
        int id;
        // Each lookup assigns id before it checks the result. When a lookup fails, the break
        // carries that id to the error path below.
        missingId: {
            AppCompatTextView lookPosition = (AppCompatTextView) ViewBindings.findChildViewById(root, id = ResourceIds.lookPosition);
            if (lookPosition == null) {
                break missingId;
            }
            AppCompatTextView lookSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id = ResourceIds.lookSubtitle);
            if (lookSubtitle == null) {
                break missingId;
            }
            AppCompatTextView lookTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id = ResourceIds.lookTitle);
            if (lookTitle == null) {
                break missingId;
            }
            return new BeInspiredLookTitleBinding((LinearLayoutCompat) root, lookPosition, lookSubtitle, lookTitle);
        }
        // getResourceName turns the numeric id into a readable resource name for the exception
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @Override
    public final View getRoot() {
        return root;
    }
}
