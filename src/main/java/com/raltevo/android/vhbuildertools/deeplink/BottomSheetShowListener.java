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

/**
 * The sheet value picks which branch runs: 0 casts the container to CallbackBottomSheetDialog, any
 * other value works on the plain BottomSheetDialog.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog container;
    /**
     * When true, the body fills the space left under the layout; when false, the layout itself is
     * sized to what remains below the view.
     */
    public final boolean content;
    public final View mode;
    public final int sheet;
    public final FrameLayout v;
    public final View view;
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
                CallbackBottomSheetDialog callbackBottomSheetDialog = (CallbackBottomSheetDialog) this.container;
                int i = callbackBottomSheetDialog.getBehavior().getState();
                // In state 3 the view is shown and mode is hidden by alpha alone, so both keep
                // taking up layout space.
                if (i != 3) {
                    if (i != 4 || !this.content) {
                        return;
                    }
                    View view = this.v;
                    if (view != null) {
                        // Match-parent width and wrap-content height, so the measured height below
                        // is the layout's own.
                        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                    }
                    // A missing layout counts as zero height, so the body then gets the whole
                    // height.
                    int measuredHeight = view != null ? view.getMeasuredHeight() : 0;
                    View view2 = this.bodyView;
                    if (view2 != null) {
                        ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                        if (layoutParams != null) {
                            BottomSheetBehavior behavior = callbackBottomSheetDialog.getBehavior();
                            // Body height is the behaviour's height minus the layout's. Example:
                            // 1200 - 200 gives 1000. An automatic peek height counts as -1, so
                            // with a 200 layout the height becomes -201.
                            layoutParams.height = behavior.getPeekHeight() - measuredHeight;
                        }
                    }
                    if (view2 == null) {
                        return;
                    }
                    view2.requestLayout();
                    return;
                }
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
                int i2 = sheetDialog.getBehavior().getState();
                View view5 = this.view;
                if (i2 != 3) {
                    if (i2 != 4) {
                        return;
                    }
                    boolean fitContent = this.content;
                    View view6 = this.v;
                    if (!fitContent) {
                        if (view6 != null) {
                            ViewGroup.LayoutParams layoutParams2 = view6.getLayoutParams();
                            if (layoutParams2 != null) {
                                int remainingHeight = 0;
                                if (view5 != null) {
                                    BottomSheetBehavior behavior3 = sheetDialog.getBehavior();
                                    // Passes -1 when the peek height is automatic; a missing view
                                    // leaves the height at 0.
                                    remainingHeight = ViewUtils2.remainingHeight(view5, behavior3.getPeekHeight());
                                }
                                layoutParams2.height = remainingHeight;
                            }
                        }
                        if (view6 != null) {
                            view6.requestLayout();
                            return;
                        }
                        return;
                    }
                    if (view6 != null) {
                        view6.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                    }
                    int measuredHeight2 = view6 != null ? view6.getMeasuredHeight() : 0;
                    View view7 = this.bodyView;
                    if (view7 != null) {
                        ViewGroup.LayoutParams layoutParams3 = view7.getLayoutParams();
                        if (layoutParams3 != null) {
                            BottomSheetBehavior behavior2 = sheetDialog.getBehavior();
                            layoutParams3.height = behavior2.getPeekHeight() - measuredHeight2;
                        }
                    }
                    if (view7 != null) {
                        view7.requestLayout();
                        return;
                    }
                    return;
                }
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
