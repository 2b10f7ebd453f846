/*
 * Modifier node that lets its area take focus only while it is attached and its view contains
 * something focusable. The && means requireView is never called on a detached node.
 */
package com.raltevo.android.vhbuildertools.layout3;

import androidx.compose.ui.focus.FocusProperties;

import com.raltevo.android.vhbuildertools.focus.FocusPropertiesNode;

public final class FocusableNode extends com.raltevo.android.vhbuildertools.ui3.BaseModifierNode implements FocusPropertiesNode {
    @Override // com.raltevo.android.vhbuildertools.focus.FocusPropertiesNode
    public final void applyFocusProperties(FocusProperties properties) {
        properties.setCanFocus(node.isAttached && ViewNodeUtils.requireView(this).hasFocusable());
    }
}
