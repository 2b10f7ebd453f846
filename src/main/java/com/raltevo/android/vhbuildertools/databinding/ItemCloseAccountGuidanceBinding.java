package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import uk.co.ralvavio.nbrownapp.R;

/** View binding of item_close_account_guidance.xml. */
public final class ItemCloseAccountGuidanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView link;

    private ItemCloseAccountGuidanceBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView text, @NonNull TextView link) {
        this.rootView = rootView;
        this.title = title;
        this.text = text;
        this.link = link;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCloseAccountGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_close_account_guidance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCloseAccountGuidanceBinding bind(@NonNull View rootView) {
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                id = R.id.close_account_link;
                TextView link = ViewBindings.findChildViewById(rootView, id);
                if (link != null) {
                    return new ItemCloseAccountGuidanceBinding((LinearLayout) rootView, title, text, link);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
