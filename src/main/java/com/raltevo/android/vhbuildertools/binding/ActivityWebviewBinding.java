/*
 * Inflates the web view screen layout with no parent, finds its back and brand images, loading
 * view, web view and toolbar by id, and passes them to a private constructor that exposes them as
 * public fields. Because the constructor is private, inflate is the only way to build an instance.
 * Any missing view stops inflate with a NullPointerException naming that id, and getRoot returns
 * the inflated CoordinatorLayout.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public final class ActivityWebviewBinding implements RootViewProvider {
    public final AppCompatImageView backButton;
    public final AppCompatImageView brandImage;
    public final LoadingView loadingView;
    public final CoordinatorLayout root;
    /**
     * Holds the same object as root, since both come from the inflated top-level view; getRoot
     * returns this one.
     */
    public final CoordinatorLayout rootView;
    public final WebView webView;

    private ActivityWebviewBinding(@NonNull CoordinatorLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull CoordinatorLayout coordinatorLayout, @NonNull LoadingView loadingView, @NonNull WebView webView, @NonNull ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.backButton = appCompatImageView;
        this.brandImage = appCompatImageView2;
        this.root = coordinatorLayout;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public static ActivityWebviewBinding inflate(LayoutInflater layoutInflater) {
        int i;
        // With a null parent and no attach, the returned root is detached and gets no LayoutParams
        // from its XML layout_ attributes until a container adds it.
        View viewInflate = layoutInflater.inflate(LayoutIds.activity_webview, null, false);
        // findChildViewById yields null when no view below the root has the id. These first two
        // lookups leave i unset and assign it in the else branches further down.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, ResourceIds.back_IV);
        if (appCompatImageView != null) {
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, ResourceIds.imgv_webview_header_brand);
            if (appCompatImageView2 != null) {
                // The cast runs only after both images are found; a root of another class throws
                // ClassCastException rather than the missing-view error.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewInflate;
                // From here on, i is set before each lookup, so a null result falls through to the
                // throw with i already naming that view.
                i = ResourceIds.view_loading;
                LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(viewInflate, ResourceIds.view_loading);
                if (loadingView != null) {
                    i = ResourceIds.webView;
                    WebView webView = (WebView) ViewBindings.findChildViewById(viewInflate, ResourceIds.webView);
                    if (webView != null) {
                        i = ResourceIds.webViewToolbar;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, ResourceIds.webViewToolbar);
                        if (constraintLayout != null) {
                            return new ActivityWebviewBinding(coordinatorLayout, appCompatImageView, appCompatImageView2, coordinatorLayout, loadingView, webView, constraintLayout);
                        }
                    }
                }
            } else {
                i = ResourceIds.imgv_webview_header_brand;
            }
        } else {
            i = ResourceIds.back_IV;
        }
        // getResourceName returns the package:type/entry form. For example, if only the brand
        // image is missing, the else branch sets i to its id, and the message ends in
        // id/imgv_webview_header_brand.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.raltevo.android.vhbuildertools.rootview.RootViewProvider
    public final View getRoot() {
        return this.rootView;
    }
}
