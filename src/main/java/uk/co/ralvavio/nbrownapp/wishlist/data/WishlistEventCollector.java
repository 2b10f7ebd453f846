/*
 * Reacts to each emitted auth state for the wishlist. When the user is logged in, it fetches the
 * cached wishlist by its id, or does a fresh load when no id is cached. An anonymous state clears
 * the cached wishlist. When the repository call suspends, emit passes COROUTINE_SUSPENDED through,
 * as coroutine rules require.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data;

import com.raltevo.android.vhbuildertools.account.AccountRecord;
import com.raltevo.android.vhbuildertools.account.AnonymousAccount;
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class WishlistEventCollector implements FlowCollector {
    public final WishlistRepository viewModel;

    public WishlistEventCollector(WishlistRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    // Reloads the wishlist when logged in and clears it when logged out.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        AccountRecord authState = (AccountRecord) value;
        Object outcome;
        if (authState instanceof LoggedInAuthState) {
            String wishlistId = null;
            WishlistRepository.CachedWishlist current = viewModel.getWishlistState().getValue();
            if (current != null) {
                wishlistId = current.getId();
            }
            // A null cached state and a state without an id both lead to loadWishlist with null
            // arguments.
            if (wishlistId == null) {
                Object result = viewModel.loadWishlist(null, null, continuation);
                // Returning the suspended marker lets the caller resume this collector later; any
                // other result becomes Unit.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    outcome = result;
                } else {
                    outcome = Unit.INSTANCE;
                }
            } else {
                Object result = viewModel.fetchWishlistById(wishlistId, continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    outcome = result;
                } else {
                    outcome = Unit.INSTANCE;
                }
            }
        } else {
            if (!(authState instanceof AnonymousAccount)) {
                // Any state that is neither logged in nor anonymous ends collection with
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
            viewModel.getWishlistState().setValue(null);
            outcome = Unit.INSTANCE;
        }
        return outcome;
    }
}
