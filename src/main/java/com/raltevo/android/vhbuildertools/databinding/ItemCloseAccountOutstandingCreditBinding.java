package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import uk.co.ralvavio.nbrownapp.R;

/** View binding of item_close_account_outstanding_credit.xml. */
public final class ItemCloseAccountOutstandingCreditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView text;

    @NonNull
    public final Button button;

    private ItemCloseAccountOutstandingCreditBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView text, @NonNull Button button) {
        this.rootView = rootView;
        this.title = title;
        this.text = text;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCloseAccountOutstandingCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_close_account_outstanding_credit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCloseAccountOutstandingCreditBinding bind(@NonNull View rootView) {
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                id = R.id.close_account_button;
                Button button = ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    return new ItemCloseAccountOutstandingCreditBinding((LinearLayout) rootView, title, text, button);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
