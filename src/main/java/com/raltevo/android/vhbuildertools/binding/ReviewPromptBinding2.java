/*
 * Inflates the review prompt's content into a ReviewPrompt container and exposes the close,
 * negative, positive and prompt-text views. inflate adds the new view to parent first, then looks
 * up the four children in order. It returns a binding only when all four are found; otherwise it
 * throws with the first missing view's resource name.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewPrompt;

public final class ReviewPromptBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatTextView negativeButton;

    @NonNull
    public final AppCompatTextView positiveButton;

    @NonNull
    public final AppCompatTextView promptText;

    private ReviewPromptBinding2(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageButton closeButton,
            @NonNull AppCompatTextView negativeButton,
            @NonNull AppCompatTextView positiveButton,
            @NonNull AppCompatTextView promptText
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.promptText = promptText;
    }

    @NonNull
    public static ReviewPromptBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ReviewPrompt parent) {
        View root = inflater.inflate(LayoutIds.view_review_prompt, parent, false);
        // The view is added to parent before any child lookup, so if a child is missing, the
        // exception is thrown after the prompt content is already attached.
        parent.addView(root);

        int id;
        id = ResourceIds.close_button;
        AppCompatImageButton closeButton = ViewBindings.findChildViewById(root, id);

        if (closeButton != null) {
            id = ResourceIds.negative_button;
            AppCompatTextView negativeButton = ViewBindings.findChildViewById(root, id);

            if (negativeButton != null) {
                id = ResourceIds.positive_button;
                AppCompatTextView positiveButton = ViewBindings.findChildViewById(root, id);

                if (positiveButton != null) {
                    id = ResourceIds.prompt_text;
                    AppCompatTextView promptText = ViewBindings.findChildViewById(root, id);

                    if (promptText != null) {
                        // The cast assumes the inflated layout's root is a RelativeLayout.
                        // Example: if positive_button is absent, id holds that id and the message
                        // names it without checking prompt_text.
                        return new ReviewPromptBinding2((RelativeLayout) root, closeButton, negativeButton, positiveButton, promptText);
                    }
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
