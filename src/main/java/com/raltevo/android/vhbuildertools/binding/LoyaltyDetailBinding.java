/*
 * Inflates the loyalty detail layout and binds its icon, description text and title views into
 * final fields behind a private constructor. inflate looks up each view in a fixed order and
 * returns a binding only when all three are present; otherwise it throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class LoyaltyDetailBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView iconView;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView titleView;

    private LoyaltyDetailBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivLoyaltyDescriptionIcon, @NonNull AppCompatTextView tvLoyaltyDescriptionText, @NonNull AppCompatTextView tvLoyaltyDescriptionTitle) {
        this.root = root;
        this.iconView = ivLoyaltyDescriptionIcon;
        this.descriptionView = tvLoyaltyDescriptionText;
        this.titleView = tvLoyaltyDescriptionTitle;
    }

    public static LoyaltyDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout params; the caller attaches the returned root.
        View rootView = inflater.inflate(LayoutIds.loyalty_detail_view, parent, false);
        // id always holds the id currently being looked up, so after a miss it still names the
        // first absent view. Example: if the icon and text are found but the title is missing, id
        // is left at tv_loyalty_description_title and the message names that resource.
        int id = ResourceIds.iv_loyalty_description_icon;
        AppCompatImageView ivLoyaltyDescriptionIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (ivLoyaltyDescriptionIcon != null) {
            id = ResourceIds.tv_loyalty_description_text;
            AppCompatTextView tvLoyaltyDescriptionText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvLoyaltyDescriptionText != null) {
                id = ResourceIds.tv_loyalty_description_title;
                AppCompatTextView tvLoyaltyDescriptionTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvLoyaltyDescriptionTitle != null) {
                    return new LoyaltyDetailBinding((ConstraintLayout) rootView, ivLoyaltyDescriptionIcon, tvLoyaltyDescriptionText, tvLoyaltyDescriptionTitle);
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
