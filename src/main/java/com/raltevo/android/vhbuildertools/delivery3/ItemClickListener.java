package com.raltevo.android.vhbuildertools.delivery3;

import android.view.View;

import com.raltevo.android.vhbuildertools.delivery.ClickAndCollectOption;

/**
 * Forwards a click on an option to one of the owner's selection callbacks,
 * chosen by {@code kind}, together with the option's value and its position.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectionHandlers owner;
    public final ClickAndCollectOption item;
    public final int position;

    public ItemClickListener(SelectionHandlers owner, ClickAndCollectOption item, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        // Kinds 0 and 1 both report through onPrimarySelected, and 2 goes to onSecondarySelected;
        // any other value, including negatives, falls to onTertiarySelected.
        switch (kind) {
            case 0:

                // Only the option's express flag and its position are passed on, not the option
                // itself.
                owner.onPrimarySelected.invoke(item.isExpress(), position);
                break;
            case 1:

                owner.onPrimarySelected.invoke(item.isExpress(), position);
                break;
            case 2:

                owner.onSecondarySelected.invoke(item.isExpress(), position);
                break;
            default:
                owner.onTertiarySelected.invoke(item.isExpress(), position);
                break;
        }
    }
}
