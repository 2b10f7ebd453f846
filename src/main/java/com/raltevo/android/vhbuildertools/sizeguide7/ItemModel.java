package com.raltevo.android.vhbuildertools.sizeguide7;

import java.util.List;

/**
 * Named model with a raw options list and a flag marking it as the default.
 */
public interface ItemModel {
    List getOptions();
    boolean isDefault();
    String getName();
}
