package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

/**
 * View binding for a single selected star rating: its label and the button that clears it.
 */
public final class SingleRatingViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView singleRatingText;
    @NonNull
    public final ImageButton clearRatingButton;

    private SingleRatingViewBinding(@NonNull LinearLayout rootView, @NonNull TextView singleRatingText, @NonNull ImageButton clearRatingButton) {
        this.rootView = rootView;
        this.singleRatingText = singleRatingText;
        this.clearRatingButton = clearRatingButton;
    }

    @NonNull
    public static SingleRatingViewBinding bind(@NonNull View view) {
        int id = R.id.single_rating_text;
        TextView singleRatingText = ViewBindings.findChildViewById(view, id);
        if (singleRatingText != null) {
            id = R.id.clear_rating_button;
            ImageButton clearRatingButton = ViewBindings.findChildViewById(view, id);
            if (clearRatingButton != null) {
                return new SingleRatingViewBinding((LinearLayout) view, singleRatingText, clearRatingButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
