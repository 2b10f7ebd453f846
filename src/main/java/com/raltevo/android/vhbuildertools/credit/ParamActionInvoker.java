/*
 * Turns a one-argument callback into a no-argument Function0 that, when invoked, passes the
 * callback one fixed event or state object chosen by classId. Nothing is computed at call time:
 * each case passes a singleton or enum-like constant, so repeated calls deliver the same object.
 * Callers that remember one instance per callback get a handler whose only changing part is the
 * stored callback. The Compose content classes in this package do this with ids 3 and 4.
 */
package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.address.ErrorAction;
import com.raltevo.android.vhbuildertools.credit2.AddressAction;
import com.raltevo.android.vhbuildertools.credit2.ReviewAction;
import com.raltevo.android.vhbuildertools.creditapplication.DefaultState;
import com.raltevo.android.vhbuildertools.creditapplication.EmptyState;
import com.raltevo.android.vhbuildertools.creditapplication.ErrorState;
import com.raltevo.android.vhbuildertools.creditapplication.LoadingState;
import com.raltevo.android.vhbuildertools.pdpevents.AlertAction;
import com.raltevo.android.vhbuildertools.pdpevents.BasketAction;
import com.raltevo.android.vhbuildertools.pdpevents.CloseNonReturnsCardClickEvent;
import com.raltevo.android.vhbuildertools.pdpevents.CommonAction;
import com.raltevo.android.vhbuildertools.pdpevents.ErrorTryAgainEvent;
import com.raltevo.android.vhbuildertools.pdpevents.OrderAction;
import com.raltevo.android.vhbuildertools.pdpevents.PaymentAction;
import com.raltevo.android.vhbuildertools.pdpevents.ShareClickEvent;
import com.raltevo.android.vhbuildertools.pdpevents.SizeClickEvent;
import com.raltevo.android.vhbuildertools.pdpevents.SizeGuideClickEvent;
import com.raltevo.android.vhbuildertools.pdpevents.TaggstarTagViewedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ParamActionInvoker implements Function0 {
    /**
     * Values 0 to 28 map to specific objects; anything else, negatives included, sends
     * DefaultState.INSTANCE, so an unexpected id emits the default state rather than failing.
     */
    public final int classId;
    /**
     * Never checked for null; a null callback makes every case throw NullPointerException.
     */
    public final Function1 callback;

    public ParamActionInvoker(Function1 callback, int classId) {
        this.classId = classId;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Passes the fixed event selected by classId to the callback.
        switch (this.classId) {
            case 0:
                // ContinueState and the other unqualified types in cases 0 to 7 resolve to this
                // credit package, since none of them is imported.
                this.callback.invoke(ContinueState.CONTINUE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(ScreenAction.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(NavigateBack.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Id 3 sends ItemAction, which is what the remembered handler in
                // DateSelectionContent delivers when DateDialog.DateOfBirthField invokes it.
                this.callback.invoke(ItemAction.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                // Id 4, used by TryAgainErrorContent, sends RetryDocument.instance, read through a
                // lowercase field rather than an INSTANCE constant.
                this.callback.invoke(RetryDocument.instance);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(DetailAction.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(FilterAction.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(CheckoutAction.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                // Ids 8 and 9 are the only pair taking two different constants from one type,
                // ErrorAction.
                this.callback.invoke(ErrorAction.TRY_AGAIN);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(ErrorAction.ENTER_MANUALLY);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(ReviewAction.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(AddressAction.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(TaggstarTagViewedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(ErrorTryAgainEvent.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                // Ids 14 and 15 both send PaymentAction.INSTANCE, and 17 and 21 both send
                // CommonAction.INSTANCE, so within each pair the callback cannot tell which id was
                // used.
                this.callback.invoke(PaymentAction.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(PaymentAction.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(BasketAction.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(CommonAction.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(SizeGuideClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(OrderAction.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(SizeClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(CommonAction.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(CloseNonReturnsCardClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                // Fully qualified because the unqualified NavigateBack in case 2 is the credit
                // package's type; this one comes from pdpevents.
                this.callback.invoke(com.raltevo.android.vhbuildertools.pdpevents.NavigateBack.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(AlertAction.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(ShareClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                // Ids 26 to 28 and the default deliver the four creditapplication states, so any
                // id from 29 up acts as a request for the default state.
                this.callback.invoke(ErrorState.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(LoadingState.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(EmptyState.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(DefaultState.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
