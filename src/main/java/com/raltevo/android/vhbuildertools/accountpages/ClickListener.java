/*
 * Shared click handler for several adapters and views: the type code given at construction chooses
 * which class the target is cast to, and the stored position is boxed and passed to that target's
 * callback. A target of the wrong class for its type code fails with ClassCastException on click.
 */
package com.raltevo.android.vhbuildertools.accountpages;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.raltevo.android.vhbuildertools.productdetail.ImageUrlAdapter;
import com.raltevo.android.vhbuildertools.bag.QuantityViewHolder;
import com.raltevo.android.vhbuildertools.ib0.ItemAdapter;
import com.raltevo.android.vhbuildertools.x80.ListItemAdapter;

import kotlin.jvm.functions.Function1;

import uk.co.ralvavio.nbrownapp.screens.influencer.HsInfluencerImageCarouselView;

public final class ClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final int position;

    public ClickListener(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Example: type 2 with position 4 calls the QuantityViewHolder's onClickListener with 4.
        switch (this.type) {
            case 0:
                MenuAdapter menuAdapter = (MenuAdapter) this.target;
                // The menu callback also receives the adapter's full item list, not just the
                // position.
                menuAdapter.callback.invoke(menuAdapter.getItems(), Integer.valueOf(this.position));
                break;
            case 1:
                ((ImageUrlAdapter) this.target).onItemClickedListener.invoke(Integer.valueOf(this.position));
                break;
            case 2:
                ((QuantityViewHolder) this.target).onClickListener.invoke(Integer.valueOf(this.position));
                break;
            case 3:
                Function1 function1 = ((ItemAdapter) this.target).onItemClick;
                // Only this branch tolerates an unset callback; the click is then ignored.
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(this.position));
                    break;
                }
                break;
            case 4:
                ((HsInfluencerImageCarouselView.ImageAdapter) this.target).onItemClick.invoke(Integer.valueOf(this.position));
                break;
            case 5:
                PlayerControlView.c adapter = (PlayerControlView.c) this.target;
                int i = this.position;
                PlayerControlView playerControlView = adapter.this$0;
                // Position 0 skips the call to b; Q.dismiss() runs for every position.
                if (i != 0) {
                    PlayerControlView.b(playerControlView, adapter.M[i]);
                }
                playerControlView.Q.dismiss();
                break;
            // Any type outside 0 to 5, negative values included, lands here.
            default:
                ((ListItemAdapter) this.target).onItemClick.invoke(Integer.valueOf(this.position));
                break;
        }
    }
}
