package com.raltevo.android.vhbuildertools.feedback;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalbetia.digital.mobilesdk.e3;
import com.zalbetia.digital.mobilesdk.p;

public class AttachWebViewTask extends BaseTask {
    public final e3 formView;
    public final e3 webView;

    public AttachWebViewTask(e3 formView, e3 webView) {
        this.formView = formView;
        this.webView = webView;
    }

    @Override
    public final void run() {
        e3 formView = this.formView;
        p formWebView = formView.O;
        e3 target = webView;
        formWebView.J = target;
        formWebView.I = target;
        if (formWebView.M) {
            // 8 is View.GONE, so the bar is hidden and takes no layout space.
            formView.findViewById(ViewIds.zalbetia_progress_bar).setVisibility(8);
        }
        // -1 is MATCH_PARENT for both width and height.
        formView.O.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // Android throws IllegalStateException when adding a view that already has a parent, so
        // the view is detached first.
        if (formView.O.getParent() != null) {
            ((ViewGroup) formView.O.getParent()).removeView(formView.O);
        }
        ((RelativeLayout) formView.findViewById(ViewIds.zalbetia_form_webview_layout)).addView(formView.O);
        if (formView.O.M) {
            formView.L = true;
            if (!formView.Q) {
                formView.v();
            }
        }
    }
}
