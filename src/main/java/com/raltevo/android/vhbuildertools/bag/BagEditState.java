/*
 * Holds a BagFragment together with an edit-bag drawer binding in two final fields. Both are set
 * once in the constructor, and the class has no logic of its own.
 */
package com.raltevo.android.vhbuildertools.bag;

import com.raltevo.android.vhbuildertools.binding.EditBagDrawerBottomSheetBinding;

public final class BagEditState {
    public final BagFragment model;
    public final EditBagDrawerBottomSheetBinding config;

    public BagEditState(BagFragment bagFragment, EditBagDrawerBottomSheetBinding editBagDrawerBottomSheetBinding) {
        this.model = bagFragment;
        this.config = editBagDrawerBottomSheetBinding;
    }
}
