package com.raltevo.android.vhbuildertools.delivery3;

import android.view.View;

import com.raltevo.android.vhbuildertools.delivery.DeliveryOption;

/**
 * Click listener that passes the bound option and its position to one of the
 * owner's callbacks, chosen by {@code kind}.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final DeliveryOptionViewHolder owner;
    public final DeliveryOption item;
    public final int position;

    public ItemClickHandler(DeliveryOptionViewHolder owner, DeliveryOption item, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        // Only kind 0 selects the option; every other kind, not just 1, is routed to
        // onInstructionSelected.
        switch (kind){
            case 0:
                // The position is boxed because the callback takes object arguments.
                owner.onOptionSelected.invoke(item, Integer.valueOf(position));
                break;
            default:
                owner.onInstructionSelected.invoke(item, Integer.valueOf(position));
                break;
        }

    }
}
