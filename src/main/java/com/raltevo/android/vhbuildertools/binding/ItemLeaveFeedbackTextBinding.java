/*
 * View binding for a layout whose root is a single AppCompatTextView; inflate builds it and
 * exposes that one view both as the root and as text.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ItemLeaveFeedbackTextBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView text;

    private ItemLeaveFeedbackTextBinding(@NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = appCompatTextView;
        this.text = appCompatTextView2;
    }

    @NonNull
    public static ItemLeaveFeedbackTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout parameters and adding the view
        // to it is left to the caller.
        View inflate = layoutInflater.inflate(LayoutIds.item_leave_feedback_text, viewGroup, false);
        Objects.requireNonNull(inflate, "rootView");
        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate;
        // The root and the text field refer to the same view, so a change made through one is seen
        // through the other.
        return new ItemLeaveFeedbackTextBinding(appCompatTextView, appCompatTextView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
