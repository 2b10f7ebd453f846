/*
 * Shows the thank-you dialog for its v4 owner: it builds a PromptDialog on the current context,
 * sets the owner as cancel, prompt and dialog listener, shows it full width and sets the owner's M
 * flag.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.view.WindowManager;

public class ThankYouPrompt extends PromptBase {
    public final com.zalbetia.digital.mobilesdk.v4 owner;

    public ThankYouPrompt(com.zalbetia.digital.mobilesdk.v4 owner) {
        this.owner = owner;
    }

    @Override // com.raltevo.android.vhbuildertools.feedback.PromptBase
    public void show() {
        com.zalbetia.digital.mobilesdk.v4 v4Var = this.owner;
        v4Var.b(false);
        v4Var.I = new PromptDialog(ContextProvider.getInstance().currentContext, v4Var.J, false, null, null, null);
        v4Var.I.setOnCancelListener(this.owner);
        this.owner.I.promptListener = this.owner;
        this.owner.I.dialogListener = this.owner;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(this.owner.I.getWindow().getAttributes());
        // -1 is MATCH_PARENT; the window attributes are copied before show and applied after it.
        layoutParams.width = -1;
        this.owner.I.show();
        Logger2.info("Thank You Prompt was presented");
        com.zalbetia.digital.mobilesdk.v4 v4Var2 = this.owner;
        v4Var2.M = true;
        v4Var2.I.getWindow().setAttributes(layoutParams);
    }
}
