/*
 * View binding for a bottom-sheet header. bind looks up a scroll handle, a ZaldenexHeader and a
 * title text view under the given view, in that order, and wraps them together with the view. The
 * view itself must be a ConstraintLayout. Lookup stops at the first missing child.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.ui.ZaldenexHeader;

public final class ZaldenexHeaderBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final View bottomsheetScrollHandle;
    public final ZaldenexHeader zaldenexHeader;
    public final AppCompatTextView titleView;

    private ZaldenexHeaderBinding(@NonNull ConstraintLayout root, @NonNull View bottomsheetScrollHandle, @NonNull ZaldenexHeader zaldenexHeader, @NonNull AppCompatTextView titleView) {
        this.root = root;
        this.bottomsheetScrollHandle = bottomsheetScrollHandle;
        this.zaldenexHeader = zaldenexHeader;
        this.titleView = titleView;
    }

    public static ZaldenexHeaderBinding bind(View view) {
        // viewId always holds the id currently being searched for, so a failure names that id. For
        // example, if ll_zaldenex is absent, the message names ll_zaldenex.
        int viewId = ResourceIds.bottomsheet_scroll_handle;

        View bottomsheetScrollHandle = androidx.viewbinding.ViewBindings.findChildViewById(view, ResourceIds.bottomsheet_scroll_handle);
        if (bottomsheetScrollHandle != null) {
            viewId = ResourceIds.ll_zaldenex;
            ZaldenexHeader zaldenexHeader = (ZaldenexHeader) androidx.viewbinding.ViewBindings.findChildViewById(view, ResourceIds.ll_zaldenex);
            if (zaldenexHeader != null) {
                viewId = ResourceIds.tv_title;
                AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, ResourceIds.tv_title);
                if (titleView != null) {
                    return new ZaldenexHeaderBinding((ConstraintLayout) view, bottomsheetScrollHandle, zaldenexHeader, titleView);
                }
            }
        }
        // Reached only when a lookup returned null. The caller gets either a complete binding or
        // this exception, never a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(viewId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /** The title, under the name the write-review sheet uses. */
    public AppCompatTextView getTvTitle() { return titleView; }

    /**
     * Returns the same view as getTvTitle, under a second name.
     */
    public AppCompatTextView getTitle() { return titleView; }
}
