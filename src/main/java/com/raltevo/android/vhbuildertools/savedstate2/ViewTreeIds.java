/*
 * Holds one view tag id constant; the private constructor prevents instances.
 */
package com.raltevo.android.vhbuildertools.savedstate2;

public final class ViewTreeIds {
    public static int view_tree_saved_state_registry_owner = 2131363669;

    private ViewTreeIds() {
    }
}
