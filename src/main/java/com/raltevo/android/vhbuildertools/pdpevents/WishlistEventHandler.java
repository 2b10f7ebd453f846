/*
 * One-argument callback whose integer variant chooses between two jobs. Variant 0 handles a
 * wishlist result by launching a success or failure task on the view model's scope, and it then
 * removes the SKU argument from the view model's selected SKU list. Any other variant reads a
 * measured IntSize and, when enabled, sets a MutableState flag to true once the height reaches 220
 * dp. The receiver and argument are untyped and cast per variant, so they must match the variant
 * chosen.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import com.raltevo.android.vhbuildertools.coroutines.CoroutineBuilders;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.runtime.MutableState;
import com.raltevo.android.vhbuildertools.unit.Density;
import com.raltevo.android.vhbuildertools.unit.Dp;
import com.raltevo.android.vhbuildertools.unit.IntSize;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import uk.co.ralvavio.nbrownapp.utils.Sku5;
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistResult;

public final class WishlistEventHandler implements Function1 {
    public final int variant;
    public final boolean enabled;
    public final Object receiver;
    public final Object argument;

    public WishlistEventHandler(int variant, Object receiver, Object argument, boolean enabled) {
        this.variant = variant;
        this.enabled = enabled;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o) {
        Object argumentValue = argument;
        Object receiverValue = receiver;
        boolean isEnabled = enabled;
        switch (variant) {
            case 0:
                {
                    WishlistResult result = (WishlistResult) o;
                    boolean success = result instanceof WishlistResult.Success;
                    PdpViewModel viewModel = (PdpViewModel) receiverValue;
                    // A Success launches the success task only when enabled. A disabled Success
                    // goes on to the Failure check, and a result of neither kind launches nothing.
                    if (success && isEnabled) {
                        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null,
                                null, new WishlistSuccessTask(viewModel, null), 3);
                    } else if (result instanceof WishlistResult.Failure) {
                        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null,
                                null, new WishlistFailureTask(viewModel, result, null), 3);
                    }
                    // The SKU is removed whatever the result. minus drops the first element equal
                    // to the SKU, so a list holding it twice keeps one copy, and a list without it
                    // is written back unchanged.
                    MutableStateFlow selectedSkus = viewModel.selectedSkusFlow;
                    Object value;
                    // Retry until the SKU is removed without a concurrent update in between.
                    while (!selectedSkus.compareAndSet(value = selectedSkus.getValue(), (List) CollectionsKt.minus((Iterable) (List) value, (Sku5) argumentValue))) {}
                    return Unit.INSTANCE;
                }
            default:
                {
                    IntSize size = (IntSize) o;
                    Unit unit;
                    if (!isEnabled) {
                        unit = Unit.INSTANCE;
                    } else {
                        // The height is the low 32 bits of packedValue; for example,
                        // 0x0000019000000294 gives 0x294 = 660.
                        int height = (int) (size.packedValue & 0xffffffffL);
                        float heightDp = ((Density) receiverValue).toDp(height);
                        Dp.Companion dpCompanion = Dp.Companion;
                        // The flag is only ever set to true here and never cleared. A height of
                        // exactly 220 dp sets it, while 219.9 dp leaves it as it was.
                        if (Float.compare(heightDp, 220) >= 0) {
                            Boolean flag = Boolean.TRUE;
                            ((MutableState) argumentValue).setValue(flag);
                        }
                        unit = Unit.INSTANCE;
                    }
                    return unit;
                }
        }
    }
}
