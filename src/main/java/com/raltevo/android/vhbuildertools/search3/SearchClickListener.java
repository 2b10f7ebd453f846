/*
 * Click listener for the product search screen that picks its action by kind. Kind 0 calls
 * onBackPressed on the object returned by e0(). Any other kind launches the screen's speech intent
 * through its launcher and then marks speech recognition as active on the screen.
 */
package com.raltevo.android.vhbuildertools.search3;

import android.content.Intent;
import android.view.View;

import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchFragment;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductSearchFragment screen;

    public SearchClickListener(ProductSearchFragment productSearchFragment, int i) {
        this.kind = i;
        this.screen = productSearchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductSearchFragment productSearchFragment = this.screen;
        switch (this.kind) {
            case 0:
                ProductSearchFragment.Companion companion = ProductSearchFragment.Companion;
                productSearchFragment.e0().onBackPressed();
                break;
            default:
                Intent intent = productSearchFragment.speechIntent;
                productSearchFragment.speechLauncher.launch(intent);
                productSearchFragment.speechRecognitionActive = true;
                break;
        }
    }
}
