/*
 * Inflates a header layout into a ZaldenexHeader and binds its children: a header button layout,
 * its icon and texts, and an overlay launcher view. inflate attaches the content, then looks up
 * five ids one after another on the header. All five must exist, and the first missing one ends
 * the chain with a NullPointerException naming that id. The resulting binding holds the header as
 * its root plus the button layout and the overlay launcher.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.core.zaldenex.ZaldeNexOverlayLauncherView;
import uk.co.ralvavio.nbrownapp.ui.ZaldenexHeader;

/**
 * Binding for a header layout merged into a ZaldenexHeader, so the root is the header view itself.
 */
public final class ViewZaldenexHeaderBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout btnZaldenexHeader;

    @NonNull
    public final ZaldeNexOverlayLauncherView zaldenexOverlayLauncher;

    private ViewZaldenexHeaderBinding(@NonNull View view, @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull ZaldeNexOverlayLauncherView zaldeNexOverlayLauncherView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = view;
        this.btnZaldenexHeader = constraintLayout;
        this.zaldenexOverlayLauncher = zaldeNexOverlayLauncherView;
    }

    /**
     * The layout is inflated straight into zaldenexHeader, attached, and every lookup runs on the
     * header.
     */
    @NonNull
    public static ViewZaldenexHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ZaldenexHeader zaldenexHeader) {
        // The two-argument inflate attaches the content to zaldenexHeader, which is why the lookups
        // below search zaldenexHeader.
        layoutInflater.inflate(LayoutIds.view_zaldenex_header, zaldenexHeader);
        // id2 is updated before each lookup so the exception reports the view that was not found.
        int id2 = ResourceIds.btn_zaldenex_header;
        // findChildViewById checks each child of the header and searches its subtree, returning
        // the first view with the id, so another child using the same id earlier in order would be
        // found instead.
        ConstraintLayout btnZaldenexHeader = ViewBindings.findChildViewById(zaldenexHeader, id2);
        if (btnZaldenexHeader != null) {
            id2 = ResourceIds.imgv_zaldenex_button_icon;
            AppCompatImageView imgvZaldenexButtonIcon = ViewBindings.findChildViewById(zaldenexHeader, id2);
            if (imgvZaldenexButtonIcon != null) {
                id2 = ResourceIds.zaldenex_header_text;
                AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(zaldenexHeader, id2);
                if (appCompatTextView != null) {
                    id2 = ResourceIds.zaldenex_overlay_launcher;
                    ZaldeNexOverlayLauncherView zaldeNexOverlayLauncherView = ViewBindings.findChildViewById(zaldenexHeader, id2);
                    if (zaldeNexOverlayLauncherView != null) {
                        id2 = ResourceIds.tv_zaldenex_button_text;
                        AppCompatTextView tvZaldenexButtonText = ViewBindings.findChildViewById(zaldenexHeader, id2);
                        if (tvZaldenexButtonText != null) {
                            // The header is passed as root, followed by the found views in lookup
                            // order except that the button text, looked up last, sits after the
                            // overlay launcher.
                            return new ViewZaldenexHeaderBinding(zaldenexHeader, btnZaldenexHeader, imgvZaldenexButtonIcon, appCompatTextView, zaldeNexOverlayLauncherView, tvZaldenexButtonText);
                        }
                    }
                }
            }
        }
        // The name comes from the header's resources; an id with no resource name would make
        // getResourceName throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(zaldenexHeader.getResources().getResourceName(id2)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
