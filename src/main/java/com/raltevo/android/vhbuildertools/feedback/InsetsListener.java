/*
 * Handles window insets for a view by handing them to the owner's static d helper with a false
 * flag.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.view.View;

public class InsetsListener implements com.raltevo.android.vhbuildertools.n5.x {
    public final com.zalbetia.digital.mobilesdk.i2 owner;
    public final View view;

    public InsetsListener(com.zalbetia.digital.mobilesdk.i2 owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override // com.raltevo.android.vhbuildertools.n5.x
    public com.raltevo.android.vhbuildertools.n5.g1 h(View v, com.raltevo.android.vhbuildertools.n5.g1 insets) {
        com.zalbetia.digital.mobilesdk.i2.d(this.owner, this.view, insets, false);
        // Returns the static g1.b value instead of the insets it received, whatever d did with
        // them.
        return com.raltevo.android.vhbuildertools.n5.g1.b;
    }
}
