package com.raltevo.android.vhbuildertools.shopcategories;

/** Implemented by the generated component that injects {@link InnerLevelCategoriesFragment}.
 *
 */
public interface ActivityComponent {}
