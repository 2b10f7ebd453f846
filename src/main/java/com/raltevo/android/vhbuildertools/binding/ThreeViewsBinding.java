/*
 * Binds an existing ConstraintLayout root to its three child views, looked up by id, and fails at
 * once if any of them is absent. bind checks left, middle and then right, and reports the first
 * missing view by resource name.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class ThreeViewsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;

    public final View leftView;

    public final View middleView;

    public final View rightView;

    private ThreeViewsBinding(@NonNull ConstraintLayout root, @NonNull View left, @NonNull View middle, @NonNull View right) {
        this.rootLayout = root;
        this.leftView = left;
        this.middleView = middle;
        this.rightView = right;
    }


    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * The root must be a ConstraintLayout, because the success path casts it; a root of any other
     * type throws ClassCastException.
     */
    public static ThreeViewsBinding bind(View root) {

        int id;
        // Each failed lookup stores its id and breaks out of the labelled block, skipping the
        // return, so control reaches the throw with that id.
        missingId:
        {
            View left = androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.v_left);
            if (left == null) {
                id = ResourceIds.v_left;
                break missingId;
            }
            View middle = androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.v_middle);
            if (middle == null) {
                id = ResourceIds.v_middle;
                break missingId;
            }
            View right = androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.v_right);
            if (right == null) {
                id = ResourceIds.v_right;
                break missingId;
            }

            return new ThreeViewsBinding((ConstraintLayout) root, left, middle, right);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // message names the missing view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
