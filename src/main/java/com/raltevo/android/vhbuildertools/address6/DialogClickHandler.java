package com.raltevo.android.vhbuildertools.address6;

import android.content.DialogInterface;

import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject;

/**
 * handlerType 0 dismisses the dialog and reports failure; any other value reports an error without
 * dismissing. The error report is the fragment's onResult, which retries the failed call (the
 * retry button is the only other handler BaseFragment.showErrorDialog builds).
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int handlerType;
    public final BaseFragment host;
    public final ApiFailObject item;

    public DialogClickHandler(BaseFragment baseFragment, ApiFailObject apiFailObject, int handlerType) {
        this.handlerType = handlerType;
        this.host = baseFragment;
        this.item = apiFailObject;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseFragment baseFragment = this.host;
        switch (this.handlerType) {
            case 0:
                dialogInterface.dismiss();
                baseFragment.onFailure(this.item);
                return;
            default:
                baseFragment.onResult(this.item);
                return;
        }
    }
}
