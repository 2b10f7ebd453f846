/*
 * Holds two shared composable lambdas, each built once when the class loads. One wraps the modal
 * sheet content. The other wraps the panel content, which in turn shows the sheet lambda.
 */
package com.raltevo.android.vhbuildertools.creditapplication2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambda sheetLambda;

    public static final ComposableLambda panelLambda;

    static {
        ModalSheetContent sheetContent = ModalSheetContent.INSTANCE;
        sheetLambda = new ComposableLambda(-1622838508, false, sheetContent);
        PanelContent panelContent = PanelContent.INSTANCE;
        panelLambda = new ComposableLambda(-1344359746, false, panelContent);
    }
}
