package com.raltevo.android.vhbuildertools.shopcategories;

/** Implemented by the generated component that injects {@link ShopPageFragment}.
 *
 */
public interface DialogComponent {}
