/*
 * Creates an AlertDialog from the builder when run and shows it. Each run calls create() again, so
 * running twice shows two dialogs.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.zalbetia.digital.mobilesdk.d0;

public class ShowDialogTask extends BaseTask {
    public final AlertDialog.Builder builder;

    public ShowDialogTask(d0 context, AlertDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void run() {
        Dialog create = builder.create();
        // The dialog is shown only when create() returned one.
        if (create != null) {
            create.show();
        }
    }
}
