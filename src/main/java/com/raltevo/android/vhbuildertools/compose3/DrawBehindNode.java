/*
 * Modifier node whose draw hands the draw scope to a replaceable block.
 */
package com.raltevo.android.vhbuildertools.compose3;

import com.raltevo.android.vhbuildertools.node.ContentDrawScope;
import com.raltevo.android.vhbuildertools.node.OnPlacedModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class DrawBehindNode extends com.raltevo.android.vhbuildertools.ui3.BaseModifierNode implements OnPlacedModifier {
    public Function1 block;

    public DrawBehindNode(@NotNull Function1<? super com.raltevo.android.vhbuildertools.draw.CanvasDrawable, Unit> function1) {
        this.block = function1;
    }

    @Override // com.raltevo.android.vhbuildertools.node.OnPlacedModifier
    public final void draw(ContentDrawScope contentDrawScope) {
        // Unlike DrawNode, this does not call drawContent, so the block alone decides what
        // appears, including whether the content is drawn at all.
        this.block.invoke(contentDrawScope);
    }
}
