package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

/**
 * View binding for one address suggestion row (item_address_suggestion): the suggestion text and
 * the chevron shown for rows that open a further list.
 */
public final class ItemAddressSuggestionBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final ImageView chevronIcon;

    private ItemAddressSuggestionBinding(@NonNull View rootView, @NonNull TextView tvContent, @NonNull ImageView chevronIcon) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.chevronIcon = chevronIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_address_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressSuggestionBinding bind(@NonNull View rootView) {
        int id = ResourceIds.tv_content;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent != null) {
            id = uk.co.ralvavio.nbrownapp.R.id.chevron_icon;
            ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (chevronIcon != null) {
                return new ItemAddressSuggestionBinding(rootView, tvContent, chevronIcon);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
