package com.raltevo.android.vhbuildertools.productui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VisibleCheckAction implements Function0 {
    public final ProductOption option;
    public final Function1 onClick;

    public VisibleCheckAction(ProductOption productOption, Function1<? super ProductOption, Unit> function1) {
        this.option = productOption;
        this.onClick = function1;
    }

    @Override
    public final Object invoke() {
        ProductOption productOption = this.option;
        if (productOption.isClickable) {
            this.onClick.invoke(productOption);
        }
        return Unit.INSTANCE;
    }
}
