/*
 * Modifier element that draws into a ContentDrawScope through a single draw method.
 */
package com.raltevo.android.vhbuildertools.compose3;

import com.raltevo.android.vhbuildertools.node.ContentDrawScope;

public interface DrawModifierNode extends com.raltevo.android.vhbuildertools.ui3.ModifierElement {
    void draw(ContentDrawScope contentDrawScope);
}
