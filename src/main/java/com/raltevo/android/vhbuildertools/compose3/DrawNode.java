/*
 * Modifier node that runs its block on the draw scope and then draws the node's content.
 */
package com.raltevo.android.vhbuildertools.compose3;

import com.raltevo.android.vhbuildertools.node.ContentDrawScope;
import com.raltevo.android.vhbuildertools.node.OnPlacedModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class DrawNode extends com.raltevo.android.vhbuildertools.ui3.BaseModifierNode implements OnPlacedModifier {
    public Function1 block;

    public DrawNode(@NotNull Function1<? super com.raltevo.android.vhbuildertools.draw.DrawScope, Unit> function1) {
        this.block = function1;
    }

    @Override // com.raltevo.android.vhbuildertools.node.OnPlacedModifier
    public final void draw(ContentDrawScope contentDrawScope) {
        // Running the block before drawContent puts its drawing beneath the content; swapping
        // these two lines would draw it on top.
        this.block.invoke(contentDrawScope);
        contentDrawScope.drawContent();
    }
}
