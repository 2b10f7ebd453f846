/*
 * When the dialog is shown, reads the bottom sheet's current state: if it is expanded, one view is
 * made opaque and another transparent; if it is collapsed, the layouts are resized. The
 * constructor stores every view and flag, and onShow only reads them and the dialog's behaviour,
 * so nothing carries over between calls. The sheet value picks one of two branches, and they
 * differ only when the sheet is collapsed without content fitting.
 */
package com.raltevo.android.vhbuildertools.deeplink;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.raltevo.android.vhbuildertools.listeners.CallbackBottomSheetDialog;
import com.raltevo.android.vhbuildertools.viewutils.ViewUtils2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog container;
    /**
     * When true and the sheet is collapsed, the layout wraps its content and the body gets the
     * rest of the peek height.
     */
    public final boolean content;
    /**
     * Made fully transparent when the sheet is expanded, while view is made opaque.
     */
    public final View mode;
    /**
     * Zero selects the branch that casts the dialog to CallbackBottomSheetDialog; any other value
     * takes the default branch.
     */
    public final int sheet;
    /**
     * Layout resized while collapsed; may be null, in which case its measured height counts as 0.
     */
    public final FrameLayout v;
    public final View view;
    /**
     * Gets the peek height minus the layout's measured height when content fitting is on; may be
     * null.
     */
    public final View bodyView;

    public BottomSheetShowListener(BottomSheetDialog container, View view, View mode, boolean content, FrameLayout layout, View bodyView, int sheet) {
        this.sheet = sheet;
        this.container = container;
        this.view = view;
        this.mode = mode;
        this.content = content;
        this.v = layout;
        this.bodyView = bodyView;
    }

    // Adjusts the views to the sheet's state once the dialog is shown.
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Only states 3 and 4 of the behaviour's state change anything; for every other state
        // the views are left as they are.
        switch (this.sheet) {
            case 0:
                // With sheet 0 the dialog must be a CallbackBottomSheetDialog or this cast throws.
                CallbackBottomSheetDialog callbackBottomSheetDialog = (CallbackBottomSheetDialog) this.container;
                int behaviorState = callbackBottomSheetDialog.getBehavior().getState();
                if (behaviorState != BottomSheetBehavior.STATE_EXPANDED) {
                    // In this branch a collapsed sheet without content fitting is left unchanged,
                    // and any state other than expanded or collapsed also returns.
                    if (behaviorState != BottomSheetBehavior.STATE_COLLAPSED || !this.content) {
                        return;
                    }
                    View layout = this.v;
                    if (layout != null) {
                        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    // A null layout counts as zero height, so the body then gets the whole peek
                    // height.
                    int measuredHeight = layout != null ? layout.getMeasuredHeight() : 0;
                    View body = this.bodyView;
                    if (body != null) {
                        ViewGroup.LayoutParams layoutParams = body.getLayoutParams();
                        if (layoutParams != null) {
                            // Body height is the behaviour's height minus the layout's. Example:
                            // 1200 - 200 gives 1000. An automatic peek height counts as -1, so
                            // with a 200 layout the height becomes -201.
                            layoutParams.height = callbackBottomSheetDialog.getBehavior().getPeekHeight() - measuredHeight;
                        }
                    }
                    // requestLayout is needed because changing fields of the existing params
                    // object does not by itself trigger a new layout pass.
                    if (body == null) {
                        return;
                    }
                    body.requestLayout();
                    return;
                }
                // Expanded: view becomes opaque and mode transparent; either may be null and is
                // then skipped without stopping the other.
                View view3 = this.view;
                if (view3 != null) {
                    view3.setAlpha(1.0f);
                }
                View view4 = this.mode;
                if (view4 == null) {
                    return;
                }
                view4.setAlpha(0.0f);
                return;
            default:
                BottomSheetDialog sheetDialog = this.container;
                int sheetState = sheetDialog.getBehavior().getState();
                View view5 = this.view;
                if (sheetState != BottomSheetBehavior.STATE_EXPANDED) {
                    if (sheetState != BottomSheetBehavior.STATE_COLLAPSED) {
                        return;
                    }
                    boolean fitContent = this.content;
                    View layout = this.v;
                    // Without content fitting, only the layout is resized, to the height
                    // ViewUtils2.remainingHeight returns for view and the peek height; the body is
                    // untouched.
                    if (!fitContent) {
                        if (layout != null) {
                            ViewGroup.LayoutParams layoutParams2 = layout.getLayoutParams();
                            if (layoutParams2 != null) {
                                int remainingHeight = 0;
                                if (view5 != null) {
                                    // Passes -1 when the peek height is automatic; a missing view
                                    // leaves the height at 0.
                                    remainingHeight = ViewUtils2.remainingHeight(view5, sheetDialog.getBehavior().getPeekHeight());
                                }
                                layoutParams2.height = remainingHeight;
                            }
                        }
                        if (layout != null) {
                            layout.requestLayout();
                            return;
                        }
                        return;
                    }
                    // With content fitting this matches the sheet 0 branch: the layout wraps its
                    // content and the body gets the peek height minus the layout's measured
                    // height.
                    if (layout != null) {
                        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    int measuredHeight2 = layout != null ? layout.getMeasuredHeight() : 0;
                    View body = this.bodyView;
                    if (body != null) {
                        ViewGroup.LayoutParams layoutParams3 = body.getLayoutParams();
                        if (layoutParams3 != null) {
                            layoutParams3.height = sheetDialog.getBehavior().getPeekHeight() - measuredHeight2;
                        }
                    }
                    if (body != null) {
                        body.requestLayout();
                        return;
                    }
                    return;
                }
                // Same expanded handling as the sheet 0 branch.
                if (view5 != null) {
                    view5.setAlpha(1.0f);
                }
                View view8 = this.mode;
                if (view8 != null) {
                    view8.setAlpha(0.0f);
                    return;
                }
                return;
        }
    }
}
