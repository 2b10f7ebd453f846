/*
 * View binding for one write-review tip row. inflate creates the row, requires its tv_bullet text
 * view, and returns a binding exposing the root ConstraintLayout and that text. If tv_bullet is
 * absent it throws a NullPointerException naming the ID.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class ReviewTipBulletBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bulletText;

    private ReviewTipBulletBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView bulletText) {
        this.rootView = rootView;
        this.bulletText = bulletText;
    }

    @NonNull
    public static ReviewTipBulletBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup) {
        // viewGroup may be null; attachToRoot is false, so the caller must attach the returned
        // root itself.
        final View inflate = layoutInflater.inflate(LayoutIds.item_write_review_need_some_tips, viewGroup, false);
        // Held in a local so the same ID drives both the lookup and the failure message.
        final int tv_bullet = ResourceIds.tv_bullet;
        final TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, tv_bullet);
        if (textView != null) {
            return new ReviewTipBulletBinding((ConstraintLayout) inflate, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(tv_bullet)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
