/*
 * Holds the composable lambda singletons for the shop screens. The static initializer wraps each
 * content singleton in a ComposableLambda with its own integer key.
 */
package com.raltevo.android.vhbuildertools.categories;

import com.raltevo.android.vhbuildertools.internal.ComposableLambda;

public final class ShopComposableSingletons {
    public static final ShopComposableSingletons INSTANCE = new ShopComposableSingletons();
    /**
     * The only wrapped lambda kept in a field; it draws the account icon through
     * AccountIconContent.
     */
    public static final ComposableLambda accountIconContent;

    static {
        AccountIconContent accountIcon = AccountIconContent.INSTANCE;
        // Key 183949123 identifies this lambda to the composer, and false is passed as its second
        // argument.
        accountIconContent = new ComposableLambda(183949123, false, accountIcon);
        ShopCategoryContent shopCategory = ShopCategoryContent.INSTANCE;
        new ComposableLambda(-118931346, false, shopCategory);
        ExampleLogoCategoryContent logoCategory = ExampleLogoCategoryContent.INSTANCE;
        new ComposableLambda(-1049244176, false, logoCategory);
        ExampleLogoContent logoContent = ExampleLogoContent.INSTANCE;
        new ComposableLambda(1570947925, false, logoContent);
        ExampleLogoAltContent logoAltContent = ExampleLogoAltContent.INSTANCE;
        new ComposableLambda(-1227882591, false, logoAltContent);
    }
}
