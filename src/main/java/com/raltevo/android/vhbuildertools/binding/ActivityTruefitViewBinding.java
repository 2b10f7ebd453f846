package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenex.sdk.android.ui.TFWebView;

import uk.co.ralvavio.nbrownapp.R;

/**
 * Binding of the fit advice screen (activity_truefit_view): the ZaldeNex web view filling the screen.
 */
public final class ActivityTruefitViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TFWebView tfWebView;

    private ActivityTruefitViewBinding(@NonNull FrameLayout rootView, @NonNull TFWebView tfWebView) {
        this.rootView = rootView;
        this.tfWebView = tfWebView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTruefitViewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_truefit_view, null, false));
    }

    /** Throws NullPointerException naming the missing view when the layout lacks the web view. */
    @NonNull
    public static ActivityTruefitViewBinding bind(@NonNull View rootView) {
        TFWebView tfWebView = ViewBindings.findChildViewById(rootView, R.id.tf_web_view);
        if (tfWebView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tf_web_view)));
        }
        return new ActivityTruefitViewBinding((FrameLayout) rootView, tfWebView);
    }
}
